/*
 * Handles the reply to a withdraw-password change, such as the one WithdrawPwdChangeResultCallback
 * submits. A business error resets the password inputs, and a non-null success reply tells the
 * activity the change is done.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class WithdrawPwdSuccessCallback extends ProgressDialogCallback<PaySendModel> {

    public final UpdateWithdrawPwdV2Activity activity;

    public WithdrawPwdSuccessCallback(UpdateWithdrawPwdV2Activity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
        // The inputs are reset so the user can enter new passwords and start over.
        this.activity.resetPasswordInput();
    }

    @Override
    public final void onSuccess(PaySendModel result) {
        super.onSuccess(result);
        // Unlike WithdrawPwdRiskCallback, this reads no risk verdict; any non-null reply counts as
        // success.
        if (result == null) {
            return;
        }
        UpdateWithdrawPwdV2Activity activity = this.activity;
        activity.onUpdateWithdrawPwdSuccess();
    }
}
