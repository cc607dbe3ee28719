/*
 * Handles the reply to the request that confirms a new reserved phone number from
 * UpdateReservePhoneNumberActivity's code dialog. When the request starts it calls the dialog's
 * onVisibilityChanged(true). Success dismisses the dialog, posts RefreshBankCardListEvent and
 * finishes the activity with RESULT_OK. Failure calls onVisibilityChanged(false), then keeps or
 * dismisses the dialog.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Context;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.model.RefreshBankCardListEvent;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;
import events.EventDispatcher;

public final class ConfirmEditMobileCallback extends BaseNetCallback<String> {
    public final FinanceBottomVerCodeDialog dialog;
    public final UpdateReservePhoneNumberActivity activity;

    public ConfirmEditMobileCallback(FinanceBottomVerCodeDialog financeBottomVerCodeDialog, UpdateReservePhoneNumberActivity updateReservePhoneNumberActivity, Context context) {
        // The base callback gets a separate Context rather than the activity, so the two need not
        // be the same object.
        super(context);
        this.dialog = financeBottomVerCodeDialog;
        this.activity = updateReservePhoneNumberActivity;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.dialog.onVisibilityChanged(true);
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        this.dialog.dismiss();
        // Lets the bank card list reload before this page closes
        EventDispatcher.getDefault().post(new RefreshBankCardListEvent());
        // RESULT_OK (-1) is set before finish so that it reaches the caller.
        this.activity.setResult(-1);
        ActivityAop.onPreFinish(this.activity,
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.UpdateReservePhoneNumberActivity",
                "onBindCardSuccess");
        this.activity.finish();
    }

    @Override
    public void onFailed(@Nullable SimpleErrorMsg simpleErrorMsg) {
        // Unlike the other code-dialog callbacks here, the base failure handling runs first and
        // also runs on the 70029 path.
        super.onFailed(simpleErrorMsg);
        this.dialog.onVisibilityChanged(false);
        // Error 70029 keeps the dialog open and clears the entered code
        if (simpleErrorMsg != null && simpleErrorMsg.code == 70029) {
            FinanceBottomVerCodeDialog financeBottomVerCodeDialog = this.dialog;
            ToastUtils.showToast(simpleErrorMsg.msg);
            financeBottomVerCodeDialog.clearVerifyCode();
        } else {
            this.dialog.dismiss();
        }
    }
}
