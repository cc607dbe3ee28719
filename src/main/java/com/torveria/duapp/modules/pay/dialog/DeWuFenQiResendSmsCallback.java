/*
 * Handles the reSendSms request for the DeWuFenQi verification-code dialog. The dialog is marked
 * busy while the request runs. A successful reply is stored as the new verify token, then the
 * finance dialog's code input is cleared and its countdown restarted. Errors only clear the busy
 * state and log the serialized error.
 */
package com.torveria.duapp.modules.pay.dialog;

import android.content.Context;

import app.log2.AppLogger;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.NotNull;

public final class DeWuFenQiResendSmsCallback extends ToastErrorCallback<String> {
    public final DeWuFenQiBottomVerCodeDialog dialog;
    public final FinanceBottomVerCodeDialog financeDialog;

    public DeWuFenQiResendSmsCallback(Context context, DeWuFenQiBottomVerCodeDialog deWuFenQiBottomVerCodeDialog, FinanceBottomVerCodeDialog financeBottomVerCodeDialog) {
        super(context);
        this.dialog = deWuFenQiBottomVerCodeDialog;
        this.financeDialog = financeBottomVerCodeDialog;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        AppLogger.info("CashierTrackLog: " +
                "重新发送验证码reSendSms response = ".concat(GsonHelper.toJson(str)));
        DeWuFenQiBottomVerCodeDialog deWuFenQiBottomVerCodeDialog = this.dialog;
        // The response string itself is the new token and replaces the previous one in payParams.
        deWuFenQiBottomVerCodeDialog.payParams.setVerifyToken(str);
        deWuFenQiBottomVerCodeDialog.onVisibilityChanged(false);
        FinanceBottomVerCodeDialog financeBottomVerCodeDialog = this.financeDialog;
        // Cleared before the countdown restarts, so the input is empty when the new timer begins.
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
        // Busy state is cleared here because this class has no onFinish override; code input and
        // countdown are left as they were.
        this.dialog.onVisibilityChanged(false);
        AppLogger.error("CashierTrackLog: " +
                "重新发送验证码reSendSms request error, ".concat(GsonHelper.toJson(simpleErrorMsg)));
    }
}
