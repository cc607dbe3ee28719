/*
 * Callback for the request that opens biometric payment from PaySettingActivity. A loading dialog
 * is shown from onStart until onFinish. The outcome is reported as true or false through an
 * optional Kotlin function. On success it also shows any toast text sent by the server and then
 * asks the activity to refresh.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.extension.LoadingDialogExtKt;
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierBioPayOpenModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class BioPayOpenCallback extends ToastErrorCallback<CashierBioPayOpenModel> {
    /**
     * May be null, in which case no one is told the outcome. It receives true on success and false
     * on a business error.
     */
    public final Function1<Boolean, Unit> callback;
    public final PaySettingActivity activity;

    @SuppressWarnings("unchecked")
    public BioPayOpenCallback(PaySettingActivity paySettingActivity, Function1<? super Boolean, Unit> function1) {
        super(paySettingActivity);
        this.activity = paySettingActivity;
        // The cast only narrows the wildcard so that invoke can take a Boolean. It does nothing at
        // run time.
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            // The base class handles the error message first; only then does the listener hear
            // false.
            function1.invoke(Boolean.FALSE);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Closes the loading dialog opened in onStart, whether the request succeeded or failed.
        LoadingDialogExtKt.dismissLoadingDialog(this.activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        LoadingDialogExtKt.showLoadingDialogWithDefaults$default(this.activity, false, 15);
    }

    @Override
    public void onSuccess(CashierBioPayOpenModel cashierBioPayOpenModel) {
        super.onSuccess(cashierBioPayOpenModel);
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            // The listener is told before the toast is shown and before the refresh.
            function1.invoke(Boolean.TRUE);
        }
        String str = null;
        String toast;
        if (cashierBioPayOpenModel != null) {
            toast = cashierBioPayOpenModel.getToast();
        } else {
            toast = null;
        }
        // Only non-empty toast text is shown. A null model or an empty toast shows nothing.
        if (toast != null && toast.length() != 0) {
            if (cashierBioPayOpenModel != null) {
                str = cashierBioPayOpenModel.getToast();
            }
            // getToast is read a second time; if that read returns null, an empty string is shown.
            ToastUtils.show(str == null ? "" : str);
        }
        int i = PaySettingActivity.NO_VALUE;
        // The refresh runs last, after the listener and the toast.
        this.activity.refreshData();
    }
}
