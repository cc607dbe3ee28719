/*
 * Runs one of three jobs picked by the type code, casting target to the type that job needs: 0
 * scrolls the activity's scroll view back by its stored distance, 1 refreshes the network
 * watcher's operator info, and any other code remeasures and lays out a view again. A target of
 * the wrong type for its code fails with a ClassCastException.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2;

import android.view.View;

import app.netstats.MobileNetworkWatcher;

public final class WantBuySubmitDispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public WantBuySubmitDispatchRunnable(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                WantBuySubmitActivity activity = (WantBuySubmitActivity) this.target;
                // Undo the scroll offset that was applied earlier
                if (activity.getViewModel().getScrollDistance() != 0) {
                    activity.binding.scrollStateView.scrollBy(0, -activity.getViewModel().getScrollDistance());
                    // Zeroing the stored distance makes a second run of case 0 do nothing.
                    activity.getViewModel().setScrollDistance(0);
                }
                break;
            }
            case 1: {
                MobileNetworkWatcher watcher = (MobileNetworkWatcher) this.target;
                // Holding the watcher's monitor keeps the reset from interleaving with other code
                // synchronized on the same object.
                synchronized (watcher) {
                    watcher.refreshOperatorInfo();
                }
                break;
            }
            default: {
                View view = (View) this.target;
                // 1073741824 is MeasureSpec.EXACTLY, so the view is measured at its current width
                // and height and then laid out at its current bounds.
                view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), 1073741824), View.MeasureSpec.makeMeasureSpec(view.getHeight(), 1073741824));
                view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                break;
            }
        }
    }
}
