/*
 * Handles the server's acknowledgement of a finished third-party payment for PayUtil. Success
 * finishes the pay flow as successful. A business error only releases PayUtil, without reporting a
 * result.
 */
package com.torveria.duapp.modules.pay.util;

import android.content.Context;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

import api.model.SimpleErrorMsg;

public final class PaySuccessCallback extends ToastErrorCallback {
    public final PayUtil payUtil;

    public PaySuccessCallback(PayUtil payUtil2, Context context) {
        super(context);
        this.payUtil = payUtil2;
    }

    @Override
    public final void onBzError(SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        this.payUtil.release();
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        // Any successful reply counts as success; the content of the string is not examined.
        this.payUtil.finishPay(true);
    }
}
