/*
 * Handles the sendSmsCode resend for the DeWuFenQi dialog. The dialog is busy while the request
 * runs and is cleared on either outcome. Success clears the finance dialog's code input and
 * restarts its countdown, but the SMSResultModel reply is only logged and no verify token is
 * updated.
 */
package com.torveria.duapp.modules.pay.dialog;

import app.log2.AppLogger;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.pay.model.SMSResultModel;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.NotNull;

public final class FinanceResendSmsCallback extends ToastErrorCallback<SMSResultModel> {
    public final DeWuFenQiBottomVerCodeDialog dialog;
    public final FinanceBottomVerCodeDialog financeDialog;

    public FinanceResendSmsCallback(DeWuFenQiBottomVerCodeDialog deWuFenQiBottomVerCodeDialog, FinanceBottomVerCodeDialog financeBottomVerCodeDialog) {
        this.dialog = deWuFenQiBottomVerCodeDialog;
        this.financeDialog = financeBottomVerCodeDialog;
    }

    @Override
    public void onSuccess(SMSResultModel sMSResultModel) {
        super.onSuccess(sMSResultModel);
        AppLogger.info("CashierTrackLog: " +
                "风控重新发送验证码sendSmsCode response = ".concat(GsonHelper.toJson(sMSResultModel)));
        // Nothing from the reply is stored on the dialog, unlike the reSendSms path, which saves a
        // new verify token.
        this.dialog.onVisibilityChanged(false);
        FinanceBottomVerCodeDialog financeBottomVerCodeDialog = this.financeDialog;
        financeBottomVerCodeDialog.clearVerifyCode();
        financeBottomVerCodeDialog.startCountdown();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.dialog.onVisibilityChanged(true);
    }

    @Override
    public void onBzError(@NotNull SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // The error path leaves the code input and countdown untouched.
        this.dialog.onVisibilityChanged(false);
        AppLogger.error("CashierTrackLog: " +
                "风控重新发送验证码sendSmsCode request error, ".concat(GsonHelper.toJson(simpleErrorMsg)));
    }
}
