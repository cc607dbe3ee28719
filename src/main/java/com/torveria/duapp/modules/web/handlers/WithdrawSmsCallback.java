/*
 * Handles the code-verification request at the end of the seller verification chain. It closes the
 * code dialog when the request finishes. On success it calls the page's
 * "commonWithDrawSmsCallback" handler with no data.
 */
package com.torveria.duapp.modules.web.handlers;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.libs.web.JsBridgeCallback;

public final class WithdrawSmsCallback extends ProgressDialogCallback {

    public final SellerVerifyHandler handler;
    public final FinanceBottomVerCodeDialog dialog;

    public WithdrawSmsCallback(FragmentActivity activity, SellerVerifyHandler handler, FinanceBottomVerCodeDialog dialog) {
        super(activity, false);
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // dismissAllowingStateLoss avoids the exception that a normal dismiss throws after the
        // activity has saved its state.
        this.dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onSuccess(Object obj) {
        JsBridgeCallback jsBridgeCallback = this.handler.controller;
        // If SellerVerifyHandler was built without a controller, success passes silently.
        if (jsBridgeCallback != null) {
            jsBridgeCallback.callHandler("commonWithDrawSmsCallback", null);
        }
    }
}
