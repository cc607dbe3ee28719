/*
 * Works out how far view f's bottom edge sits from the bottom of the screen. The shortfall against
 * h's height is stored in the view model and g is scrolled by it; otherwise 0 is stored.
 * WantBuySubmitDispatchRunnable with code 0 reads that stored distance back to undo the scroll.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2;

import android.view.View;

public final class WantBuySubmitScrollRunnable implements Runnable {
    public final WantBuySubmitActivity activity;

    public WantBuySubmitScrollRunnable(WantBuySubmitActivity wantBuySubmitActivity) {
        this.activity = wantBuySubmitActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WantBuySubmitActivity wantBuySubmitActivity = this.activity;
        int height = (wantBuySubmitActivity.binding == null ? null : wantBuySubmitActivity.binding).h.getHeight();
        View view = (wantBuySubmitActivity.binding == null ? null : wantBuySubmitActivity.binding).f;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int screenHeight = view.getContext().getResources().getDisplayMetrics().heightPixels;
        int viewTop = location[1];
        // Space left on screen below the view; scroll up by what is missing to fit the height of h
        int height2 = screenHeight - (view.getHeight() + viewTop);
        // Example: a 2000 px screen with f at top 1500 and 300 tall leaves 200; if h is 350 tall,
        // the stored distance becomes 150.
        if (height2 < height) {
            wantBuySubmitActivity.getViewModel().setScrollDistance(height - height2);
            (wantBuySubmitActivity.binding == null ? null : wantBuySubmitActivity.binding).g.scrollBy(0, wantBuySubmitActivity.getViewModel().getScrollDistance());
            return;
        }
        wantBuySubmitActivity.getViewModel().setScrollDistance(0);
    }
}
