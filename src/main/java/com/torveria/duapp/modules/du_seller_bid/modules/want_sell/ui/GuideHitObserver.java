/*
 * Listens for a live event and restarts the select-SKU activity's guide hit manager on every
 * change, whatever event value arrives.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui;

import androidx.lifecycle.Observer;

import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.guide.SellerSelectSkuGuideHitManager;

import app.livebus.LiveEventName;

public final class GuideHitObserver implements Observer {
    public final SellerSelectSkuActivity activity;

    public GuideHitObserver(SellerSelectSkuActivity sellerSelectSkuActivity) {
        this.activity = sellerSelectSkuActivity;
    }

    /**
     * The activity's guide hit manager is cast to SellerSelectSkuGuideHitManager, so the accessor
     * must return that type or this call throws.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        LiveEventName liveEventName = (LiveEventName) obj;
        int i = SellerSelectSkuActivity.NO_POSITION;
        ((SellerSelectSkuGuideHitManager) this.activity.getGuideHitManager()).start();
    }
}
