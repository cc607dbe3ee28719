/*
 * Handles the server reply to a coupon claim started by ReceiveCouponTask. On success it checks
 * the reply and the holder's host activity, then either reports the claim to the adapter, opens
 * the coupon's jump URL and later shows a success toast, or shows a busy-retry toast. Nothing
 * happens when the reply is null or the item view no longer resolves to an activity.
 */
package com.torveria.duapp.libs.common_search.adapter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.router.RouterHelper;

import com.torveria.duapp.common.extension.ViewExtensionKt;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.common_search.model.ReceiveDirectAreaCouponModel;
import com.torveria.duapp.libs.common_search.utils.ViewActionRunnable;

public final class ReceiveCouponCallback extends ProgressDialogCallback {

    public final DuCommonSearchBrandComponentAdapter.CouponComponentViewHolder holder;

    public ReceiveCouponCallback(AppCompatActivity appCompatActivity, DuCommonSearchBrandComponentAdapter.CouponComponentViewHolder couponComponentViewHolder) {
        super(appCompatActivity, false);
        this.holder = couponComponentViewHolder;
    }

    @Override
    public final void onSuccess(Object obj) {
        ReceiveDirectAreaCouponModel receiveDirectAreaCouponModel = (ReceiveDirectAreaCouponModel) obj;
        super.onSuccess(receiveDirectAreaCouponModel);
        // A null reply ends handling silently, with no toast at all.
        if (receiveDirectAreaCouponModel != null) {
            int i = DuCommonSearchBrandComponentAdapter.TYPE_COUPON;
            DuCommonSearchBrandComponentAdapter.CouponComponentViewHolder couponComponentViewHolder = this.holder;
            AppCompatActivity findActivity = ViewExtensionKt.findActivity(couponComponentViewHolder.itemView);
            if (findActivity != null) {
                // Only a received value of exactly 1 counts as success; any other value, such as 0
                // or 2, falls through to the busy toast.
                if (receiveDirectAreaCouponModel.getReceived() == 1) {
                    couponComponentViewHolder.adapter.onCouponReceived.invoke(receiveDirectAreaCouponModel);
                    RouterHelper.toJumpUrlInActivity(findActivity, receiveDirectAreaCouponModel.getJumpUrl());
                    View view = couponComponentViewHolder.itemView;
                    // Show the success toast only if the item view is still alive after the delay
                    view.postDelayed(new ViewActionRunnable(0, view, new CouponSuccessToastTask()), 500L);
                    return;
                }
                ToastUtils.showToast("活动太火爆了，稍后再试");
            }
        }
    }
}
