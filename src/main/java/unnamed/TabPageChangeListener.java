package unnamed;

import android.view.View;

import engg.hub.structural.analysis.book.SlidingTabLayout;

public final class TabPageChangeListener implements PageChangeListener {
    public final SlidingTabLayout tabLayout;
    public int scrollState;

    public TabPageChangeListener(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        SlidingTabLayout sl = tabLayout;
        int tabStripChildCount = sl.mTabStrip.getChildCount();
        // The range check keeps getChildAt within the strip, and it also covers an empty strip.
        if (tabStripChildCount != 0 && position >= 0 && position < tabStripChildCount) {
            // Move the selection indicator and redraw the strip
            sl.mTabStrip.selectedPosition = position;
            sl.mTabStrip.selectionOffset = positionOffset;
            sl.mTabStrip.invalidate();

            View selectedTitle = sl.mTabStrip.getChildAt(position);
            // The indicator moves part way toward the next tab: an offset of 0.25 on a 200 px
            // title gives 50 px.
            int extraOffset = selectedTitle != null
                    ? (int) (positionOffset * selectedTitle.getWidth())
                    : 0;
            sl.scrollToTab(position, extraOffset);

            if (sl.mViewPagerPageChangeListener != null) {
                sl.mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // The state is saved so onPageSelected can tell a drag from a direct page change.
        scrollState = state;

        if (tabLayout.mViewPagerPageChangeListener != null) {
            tabLayout.mViewPagerPageChangeListener.onPageScrollStateChanged(state);
        }
    }


    @Override
    public final void onPageSelected(int position) {
        SlidingTabLayout sl = tabLayout;
        // 0 is the idle scroll state
        if (scrollState == 0) {
            sl.mTabStrip.selectedPosition = position;
            sl.mTabStrip.selectionOffset = 0f;
            sl.mTabStrip.invalidate();
            sl.scrollToTab(position, 0);
        }
        for (int i = 0; i < sl.mTabStrip.getChildCount(); i++) {
            // Every tab is updated, so only the tab at position stays selected.
            sl.mTabStrip.getChildAt(i).setSelected(position == i);
        }
        // The outer listener is called last, after the strip is updated.
        if (sl.mViewPagerPageChangeListener != null) {
            sl.mViewPagerPageChangeListener.onPageSelected(position);
        }
    }
}
