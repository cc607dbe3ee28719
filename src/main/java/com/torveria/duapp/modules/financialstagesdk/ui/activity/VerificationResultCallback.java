/*
 * Sends an activity result to one of two handlers, chosen by the type given at construction. Each
 * branch casts the owner to the class it expects. Type 0 passes the result to
 * BindBankCardBridgeActivity.onBindCardResult. Every other type, on RESULT_OK (-1), first clears
 * the cashier view model's face-verifying flag. It then asks the view model to handle the face
 * result with the owner's activity, the result intent, code 102 and false.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierBaseViewCallback;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierJWVerificationCodeViewCallback;

import app.log2.AppLogger;

public final class VerificationResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int type;
    public final LifecycleOwner owner;

    public VerificationResultCallback(LifecycleOwner lifecycleOwner, int i) {
        this.type = i;
        this.owner = lifecycleOwner;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        LifecycleOwner lifecycleOwner = this.owner;
        int i = this.type;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                ((BindBankCardBridgeActivity) lifecycleOwner).onBindCardResult(activityResult);
                return;
            default:
                // A result other than RESULT_OK leaves isFaceVerifying unchanged and skips face
                // result handling.
                if (activityResult.getResultCode() == -1) {
                    AppLogger.info("CashierTrackLog: 360刷脸完毕");
                    // The owner is cast to CashierJWVerificationCodeViewCallback, so any type
                    // other than 0 must be constructed with an owner of that class.
                    CashierBaseViewCallback cashierBaseViewCallback = (CashierJWVerificationCodeViewCallback) lifecycleOwner;
                    cashierBaseViewCallback.getViewModel().isFaceVerifying = false;
                    CcViewModel viewModel = cashierBaseViewCallback.getViewModel();
                    Intent data = activityResult.getData();
                    // isFaceVerifying is already false when handleFaceResult runs, and the result
                    // intent is passed on as returned, possibly null.
                    viewModel.handleFaceResult(cashierBaseViewCallback.activity, data, 102, false);
                    return;
                }
                return;
        }
    }
}
