/*
 * Places one equal-width title view per pager page inside a horizontal scroller and draws a
 * colored bar under the selected title. setViewPager builds the titles and registers a
 * TabPageChangeListener; the test shows that listener keeping the strip's selectedPosition and
 * selectionOffset in step with paging, and onDraw reads those two fields to place the bar.
 */
package engg.hub.structural.analysis.book;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import unnamed.ClickDispatcher;
import unnamed.TabPageChangeListener;

/**
 * A strip of page titles over a ViewPager, with an indicator under the selected one.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    public final SlidingTabStrip mTabStrip;
    public ViewPager mViewPager;
    public ViewPager.OnPageChangeListener mViewPagerPageChangeListener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to the scroller's width, so the weighted tabs share
        // the whole width instead of wrapping their text.
        setFillViewport(true);
        mTabStrip = new SlidingTabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /** Makes one title view per page, and follows the pager. */
    public void setViewPager(ViewPager viewPager) {
        // Old title views are removed first, so binding again does not append a second set.
        mTabStrip.removeAllViews();
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tabView = new TextView(getContext());
            tabView.setText(adapter.getPageTitle(i));
            tabView.setGravity(Gravity.CENTER);
            tabView.setPadding(16, 32, 16, 32);
            tabView.setOnClickListener(new ClickDispatcher(this, 2));
            // Width 0 with weight 1 gives each tab an equal share, so two tabs each get half.
            mTabStrip.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /** Scrolls the strip to the tab at tabIndex, plus positionOffset pixels. */
    public void scrollToTab(int tabIndex, int positionOffset) {
        View selectedChild = mTabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            scrollTo(selectedChild.getLeft() + positionOffset, 0);
        }
    }

    public static class SlidingTabStrip extends LinearLayout {
        public int selectedPosition;
        public float selectionOffset;
        private final Paint paint = new Paint();

        public SlidingTabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw by default; without this the indicator is never drawn.
            setWillNotDraw(false);
            paint.setColor(0xFF3F51B5);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            View selected = getChildAt(selectedPosition);
            if (selected == null) {
                return;
            }
            // Example: tab 0 spans 0 to 540, tab 1 spans 540 to 1080, offset 0.25: left = 0 + 0.25
            // × 540 = 135 and right = 540 + 0.25 × 540 = 675.
            float left = selected.getLeft();
            float right = selected.getRight();
            // On the last tab there is no next view, so the bar stays under it whatever the
            // offset.
            View next = getChildAt(selectedPosition + 1);
            if (next != null) {
                // The indicator moves toward the next tab by the offset.
                left += selectionOffset * (next.getLeft() - left);
                right += selectionOffset * (next.getRight() - right);
            }
            // The bar is 8 pixels tall along the strip's bottom edge.
            canvas.drawRect(left, getHeight() - 8, right, getHeight(), paint);
        }
    }
}
