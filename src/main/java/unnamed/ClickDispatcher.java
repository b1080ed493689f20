/*
 * One click listener serves several widgets, and kind picks the action on target. Kind 0 refreshes
 * a Refreshable. Kind 1 forwards a popup button click through its stored Message. Kind 2 selects
 * the page of the tapped SlidingTabLayout tab. Any other value collapses a Toolbar's action view.
 * target must have the type its kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import engg.hub.structural.analysis.book.SlidingTabLayout;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((Refreshable) target).refresh();
                return;
            case 1:
                PopupMenuHolder holder = ( PopupMenuHolder) target;
                Message message = null;
                // Each click sends a new copy made by Message.obtain, leaving the stored message
                // for later clicks. A view that matches none of the three views, or whose message
                // is null, sends nothing here.
                if ((view == holder.firstView) && (holder.firstMessage != null)) {
                    message = Message.obtain(holder.firstMessage);
                } else if ((view == holder.secondView) && (holder.secondMessage != null)) {
                    message = Message.obtain(holder.secondMessage);
                } else if ((view == holder.thirdView) && (holder.thirdMessage != null)) {
                    message = Message.obtain(holder.thirdMessage);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // message code 1 asks the handler to dismiss
                holder.handler.obtainMessage(1, holder.payload).sendToTarget();
                return;
            case 2:
                SlidingTabLayout sl = (SlidingTabLayout) target;

                // If the tab view is clicked, loop through all the tabs to find the position
                // so that we can set the ViewPager's current item

                for (int i = 0; i < sl.mTabStrip.getChildCount(); i++) {
                    // A click on a view that is not a child of the strip leaves the current page
                    // unchanged.
                    if (view == sl.mTabStrip.getChildAt(i)) {
                        sl.mViewPager.setCurrentItem(i);
                        return;
                    }
                }
                return;
            // Any kind other than 0, 1 or 2, such as 3 or -1, ends up here.
            default:
                ((Toolbar) target).collapseActionView();
        }
    }
}
