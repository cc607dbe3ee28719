/*
 * Handles the reply to a prize-receive request for one task progress node. It always shows the
 * reply's toast. When the reply's result is true, it broadcasts RECEIVE_COUPON_SUCCESS and opens
 * the prize popup for the captured node on the captured progress view.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view;

import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.mall_seller.merchant.center.dialog.model.IMCReceivePriceModel;
import com.torveria.duapp.modules.mall_seller.merchant.center.model.AppTaskProgressNodeModResponse;
import com.torveria.model.event.MessageEvent;

import events.EventDispatcher;

public final class IMCReceivePriceCallback extends ProgressDialogCallback<IMCReceivePriceModel> {
    public final AppTaskProgressNodeModResponse node;
    public final IMCNewTaskProgressView progressView;

    public IMCReceivePriceCallback(IMCNewTaskProgressView iMCNewTaskProgressView, AppTaskProgressNodeModResponse appTaskProgressNodeModResponse, AppCompatActivity appCompatActivity) {
        super(appCompatActivity, true);
        this.progressView = iMCNewTaskProgressView;
        this.node = appTaskProgressNodeModResponse;
    }

    @Override
    public final void onSuccess(IMCReceivePriceModel iMCReceivePriceModel) {
        super.onSuccess(iMCReceivePriceModel);
        // The toast is shown even when the result is false. A null reply passes null as the text.
        ToastUtils.showToast(iMCReceivePriceModel != null ? iMCReceivePriceModel.getToast() : null);
        // Both the broadcast and the popup need a non-null reply whose result is true.
        if (iMCReceivePriceModel != null && iMCReceivePriceModel.getResult()) {
            EventDispatcher.getDefault().post(new MessageEvent("RECEIVE_COUPON_SUCCESS"));
            IMCNewTaskProgressView.showPrizeReceivePopup(this.progressView, this.node);
        }
    }
}
