/*
 * Network callback for saving the biometric payment setting on the payment assistant screen. It
 * reports the outcome as a boolean to an optional caller-supplied function: false on a business
 * error and true on success. On success it also shows any toast text from the server and reloads
 * the screen through loadData.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import app.log2.AppLogger;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.financialstagesdk.model.paymentassistant.BioPaySaveResult;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import api.model.SimpleErrorMsg;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class BioPaySaveCallback extends BaseNetCallback<BioPaySaveResult> {
    public final PaymentAssistantActivity activity;
    public final Function1<Boolean, Unit> callback;

    public BioPaySaveCallback(PaymentAssistantActivity paymentAssistantActivity, Function1<? super Boolean, Unit> function1) {
        super(paymentAssistantActivity);
        this.activity = paymentAssistantActivity;
        // The unchecked cast narrows the wildcard function type so it can be invoked with a
        // Boolean; the function may be null, and both outcomes check for that before calling it.
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        AppLogger.info(this.activity.tag,
                "saveBioPaySetting onBzError: " + (simpleErrorMsg != null ? simpleErrorMsg.msg : null));
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
    }

    @Override
    public final void onSuccess(BioPaySaveResult obj) {
        BioPaySaveResult bioPaySaveResult = (BioPaySaveResult) obj;
        super.onSuccess(bioPaySaveResult);
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.TRUE);
        }
        String str = null;
        String toast;
        if (bioPaySaveResult != null) {
            toast = bioPaySaveResult.getToast();
        } else {
            toast = null;
        }
        // The toast is shown only for a non-null result with a non-empty message, so an empty
        // string from the server shows nothing.
        if (toast != null && toast.length() != 0) {
            if (bioPaySaveResult != null) {
                str = bioPaySaveResult.getToast();
            }
            ToastUtils.showToast(str == null ? "" : str);
        }
        // The reload runs after the callback and the toast, on every success, including a null
        // result.
        this.activity.loadData();
    }
}
