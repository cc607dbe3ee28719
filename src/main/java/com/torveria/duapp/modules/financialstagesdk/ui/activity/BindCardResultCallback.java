/*
 * Sends an activity result to one of three handlers, chosen by the type passed at construction.
 * Each branch casts the owner to the class it expects, so type and owner must match. Type 0 hands
 * the result to BindBankCardBridgeActivity. Type 1, on RESULT_OK, reads the bindPayToken and
 * needAutoPopSms extras, passes them with true to the dialog's resultCallback, and dismisses the
 * FsTwoElementBindCardDialog. Any other type, on RESULT_OK with a non-empty certifyId extra,
 * clears the cashier view model's face-verifying flag and submits verification with that id.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsTwoElementBindCardDialog;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierJWPayPwdCodeViewCallback;

import app.log2.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BindCardResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Values other than 0 and 1 fall through to the default face-verification branch, which needs
     * a CashierJWPayPwdCodeViewCallback owner.
     */
    public final int type;
    public final LifecycleOwner owner;

    public BindCardResultCallback(LifecycleOwner lifecycleOwner, int i) {
        this.type = i;
        this.owner = lifecycleOwner;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        String stringExtra;
        Intent data;
        LifecycleOwner lifecycleOwner = this.owner;
        int i = this.type;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                ((BindBankCardBridgeActivity) lifecycleOwner).onBindCardResult(activityResult);
                return;
            case 1:
                int i3 = FsTwoElementBindCardDialog.DEFAULT_VALUE;
                // -1 is Activity.RESULT_OK; any other result leaves the dialog open and the
                // callback not invoked.
                if (activityResult.getResultCode() == -1) {
                    Intent data2 = activityResult.getData();
                    if (data2 != null) {
                        stringExtra = data2.getStringExtra("bindPayToken");
                    } else {
                        stringExtra = null;
                    }
                    // Missing extras or a missing intent become empty strings, so the callback
                    // receives two non-null strings.
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    Intent data3 = activityResult.getData();
                    String stringExtra2 = data3 != null ? data3.getStringExtra("needAutoPopSms") : null;
                    if (stringExtra2 == null) {
                        stringExtra2 = "";
                    }
                    FsTwoElementBindCardDialog fsTwoElementBindCardDialog = (FsTwoElementBindCardDialog) lifecycleOwner;
                    Function3<? super Boolean, ? super String, ? super String, Unit> function3 = fsTwoElementBindCardDialog.resultCallback;
                    if (function3 != null) {
                        Boolean bool = Boolean.TRUE;
                        function3.invoke(bool, stringExtra, stringExtra2);
                    }
                    // The dialog is dismissed even when no resultCallback is set.
                    fsTwoElementBindCardDialog.dismiss();
                    return;
                }
                return;
            default:
                if (activityResult.getResultCode() == -1 && (data = activityResult.getData()) != null) {
                    String stringExtra3 = data.getStringExtra("certifyId");
                    // A result without a certifyId, or with an empty one, leaves isFaceVerifying
                    // unchanged and submits nothing.
                    if (stringExtra3 != null && stringExtra3.length() != 0) {
                        AppLogger.info("CashierTrackLog: 佳物分期刷脸完毕");
                        CashierJWPayPwdCodeViewCallback cashierJWPayPwdCodeViewCallback = (CashierJWPayPwdCodeViewCallback) lifecycleOwner;
                        cashierJWPayPwdCodeViewCallback.getViewModel().isFaceVerifying = false;
                        // isFaceVerifying is cleared before submitVerify runs, so the view model
                        // has left the verifying state when submission starts.
                        cashierJWPayPwdCodeViewCallback.submitVerify("4", stringExtra3, null);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
