/*
 * Starts a claim for one coupon item: run resolves the activity hosting the holder's item view and
 * sends the coupon info to SearchFacade.receiveDirectAreaCoupon, with a ReceiveCouponCallback
 * bound to that activity and holder to handle the reply.
 */
package com.torveria.duapp.libs.common_search.adapter;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.libs.common_search.api.SearchFacade;
import com.torveria.duapp.libs.common_search.model.DirectAreaCouponInfo;

public final class ReceiveCouponTask implements Runnable {

    public final DuCommonSearchBrandComponentAdapter.CouponComponentViewHolder holder;

    public final DirectAreaCouponInfo couponInfo;

    public ReceiveCouponTask(DuCommonSearchBrandComponentAdapter.CouponComponentViewHolder couponComponentViewHolder, DirectAreaCouponInfo directAreaCouponInfo) {
        this.holder = couponComponentViewHolder;
        this.couponInfo = directAreaCouponInfo;
    }

    @Override
    public final void run() {
        int i = DuCommonSearchBrandComponentAdapter.TYPE_COUPON;
        DuCommonSearchBrandComponentAdapter.CouponComponentViewHolder couponComponentViewHolder = this.holder;
        AppCompatActivity findActivity = ViewExtensionKt.findActivity(couponComponentViewHolder.itemView);
        // When findActivity yields null no request is made, since the callback is constructed from
        // that activity.
        if (findActivity != null) {
            SearchFacade searchFacade = SearchFacade.INSTANCE;
            DirectAreaCouponInfo directAreaCouponInfo = this.couponInfo;
            // A fresh callback per run keeps each reply tied to the holder that started it.
            ReceiveCouponCallback receiveCouponCallback = new ReceiveCouponCallback(findActivity, couponComponentViewHolder);
            searchFacade.receiveDirectAreaCoupon(directAreaCouponInfo, receiveCouponCallback);
        }
    }
}
