/*
 * Keeps a SlidingTabLayout's tab strip in step with its ViewPager. Each callback is forwarded to
 * the layout's mViewPagerPageChangeListener when one is set, except scroll events for positions
 * outside the strip. While the pager scrolls, the indicator follows the scroll offset. When a page
 * is selected with no scroll in progress, the indicator jumps straight to that tab. In both cases
 * the strip is redrawn and the layout scrolls the tab into view.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import engg.hub.structural.analysis.book.SlidingTabLayout;

public final class TabPageChangeListener implements PageChangeListener {
    public final SlidingTabLayout tabLayout;
    public int scrollState;

    public TabPageChangeListener(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int tabStripChildCount = tabLayout.mTabStrip.getChildCount();
        // Ignores positions outside the strip, including every call while it has no tabs; such
        // scroll events are also not forwarded.
        if (tabStripChildCount != 0 && position >= 0 && position < tabStripChildCount) {
            // Move the selection indicator and redraw the strip
            tabLayout.mTabStrip.selectedPosition = position;
            tabLayout.mTabStrip.selectionOffset = positionOffset;
            tabLayout.mTabStrip.invalidate();

            View selectedTitle = tabLayout.mTabStrip.getChildAt(position);
            // Example: with positionOffset 0.25 and a title 200 px wide, the layout scrolls 50 px
            // past the start of that tab, so the strip moves with the drag.
            int extraOffset = selectedTitle != null
                    ? (int) (positionOffset * selectedTitle.getWidth())
                    : 0;
            tabLayout.scrollToTab(position, extraOffset);

            if (tabLayout.mViewPagerPageChangeListener != null) {
                tabLayout.mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Remembered so onPageSelected can tell a selection made at rest from one made during a
        // drag or settle.
        scrollState = state;

        if (tabLayout.mViewPagerPageChangeListener != null) {
            tabLayout.mViewPagerPageChangeListener.onPageScrollStateChanged(state);
        }
    }


    @Override
    public final void onPageSelected(int position) {
        // During a scroll, onPageScrolled already moves the indicator, so it is only snapped here
        // when the pager is idle.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            tabLayout.mTabStrip.selectedPosition = position;
            tabLayout.mTabStrip.selectionOffset = 0f;
            tabLayout.mTabStrip.invalidate();
            tabLayout.scrollToTab(position, 0);
        }
        // Marks only the tab at position as selected and clears the rest; a position past the last
        // tab clears them all.
        for (int i = 0; i < tabLayout.mTabStrip.getChildCount(); i++) {
            tabLayout.mTabStrip.getChildAt(i).setSelected(position == i);
        }
        if (tabLayout.mViewPagerPageChangeListener != null) {
            tabLayout.mViewPagerPageChangeListener.onPageSelected(position);
        }
    }
}
