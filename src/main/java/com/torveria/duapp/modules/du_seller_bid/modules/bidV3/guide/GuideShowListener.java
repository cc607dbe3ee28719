/*
 * One-shot global-layout listener that makes a BidGuideLayer's view visible on the first layout
 * pass after it is registered, then never runs again.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.guide;

import android.view.View;
import android.view.ViewTreeObserver;

import app.guide.view.GuideLayer;

public final class GuideShowListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BidGuideLayer layer;

    public GuideShowListener(BidGuideLayer bidGuideLayer) {
        this.layer = bidGuideLayer;
    }

    @Override
    public final void onGlobalLayout() {
        GuideLayer guideLayer = this.layer;
        View view = guideLayer.view;
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // Unregisters before changing visibility so later layout passes do not call it
                // again.
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        }
        View view2 = guideLayer.view;
        if (view2 != null) {
            // 0 is View.VISIBLE.
            view2.setVisibility(0);
        }
    }
}
