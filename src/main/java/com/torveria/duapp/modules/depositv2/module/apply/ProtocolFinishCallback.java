/*
 * Closes the sell-protocol activity when a Boolean request succeeds. The base toast-error callback
 * handles the success first, then ActivityAop.onPreFinish is told which callback and method is
 * finishing, and then the activity finishes.
 */
package com.torveria.duapp.modules.depositv2.module.apply;

import android.content.Context;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;

public final class ProtocolFinishCallback extends ToastErrorCallback<Boolean> {
    public final InsureSellProtocolActivity activity;

    public ProtocolFinishCallback(InsureSellProtocolActivity insureSellProtocolActivity, Context context) {
        super(context);
        this.activity = insureSellProtocolActivity;
    }

    @Override
    public final void onSuccess(Boolean obj) {
        // The Boolean is never checked, so a false or null result also closes the screen.
        super.onSuccess(obj);
        InsureSellProtocolActivity insureSellProtocolActivity = this.activity;
        ActivityAop.onPreFinish(insureSellProtocolActivity, "com.torveria.duapp.modules.depositv2.module.apply.InsureSellProtocolActivity$initData$1$1", "onSuccess");
        insureSellProtocolActivity.finish();
    }
}
