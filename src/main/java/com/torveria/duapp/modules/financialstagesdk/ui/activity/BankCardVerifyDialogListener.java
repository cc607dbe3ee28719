/*
 * Handles the SMS code dialog during bank card verification. An entered code is sent for
 * confirmation together with the activity's auth id, cd key and fund channel code. A resend
 * request repeats the card verification call. Each user action and each dialog resume also logs an
 * analytics event. The dialog is passed into the network callbacks along with the activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.model.BankCardVerifyModel;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.applystatus.FinancialStageFacade;

public final class BankCardVerifyDialogListener implements FinanceBottomVerCodeDialog.Listener {

    public final BankCardVerifyActivity activity;

    public BankCardVerifyDialogListener(BankCardVerifyActivity bankCardVerifyActivity) {
        this.activity = bankCardVerifyActivity;
    }

    /**
     * Closing, tag clicks and cancel need no action here.
     */
    @Override
    public final void onCloseClicked() {
    }

    @Override
    public final void onCodeEntered(@NotNull FinanceBottomVerCodeDialog financeBottomVerCodeDialog, @Nullable String str) {
        BankCardVerifyActivity bankCardVerifyActivity = this.activity;
        BankCardVerifyModel bankCardVerifyModel = bankCardVerifyActivity.verifyModel;
        // A missing verify model or a null auth id becomes an empty string, while the cd key below
        // stays null when the model is absent.
        String authId = bankCardVerifyModel == null ? null : bankCardVerifyModel.getAuthId();
        if (authId == null) {
            authId = "";
        }
        BankCardVerifyModel currentVerifyModel = bankCardVerifyActivity.verifyModel;
        // The entered code str may be null, as the parameter allows, and is passed on unchanged.
        FinancialStageFacade.instance.bankCardVerifyConfirm(str, authId, currentVerifyModel != null ? currentVerifyModel.getCdKey() : null, bankCardVerifyActivity.fundChannelCode, new BankCardVerifyConfirmCallback(financeBottomVerCodeDialog, bankCardVerifyActivity));
        // The click is logged right after the confirm request is started, whatever its outcome.
        FinanceSensorPointMethod.INSTANCE.trackAppClick_1512("验证码末位", "佳物分期银行卡校验", "", null, null);
    }

    /**
     * Requests a new code for the same card, and a null cardId is sent as an empty string. The
     * current dialog is handed to the callback rather than a new one being opened.
     */
    @Override
    public final void onResendClicked(@NotNull FinanceBottomVerCodeDialog financeBottomVerCodeDialog) {
        BankCardVerifyActivity bankCardVerifyActivity = this.activity;
        String cardNo = bankCardVerifyActivity.cardId;
        FinancialStageFacade.instance.bankCardVerify(cardNo == null ? "" : cardNo, bankCardVerifyActivity.fundChannelCode, new BankCardVerifyCallback(bankCardVerifyActivity, financeBottomVerCodeDialog, 0));
        FinanceSensorPointMethod.INSTANCE.trackAppClick_1512("重新发送", "佳物分期银行卡校验", "", null, null);
    }

    /**
     * Each time the dialog resumes, a code-exposure event is logged for the verification page.
     */
    @Override
    public final void onResume() {
        FinanceSensorPointMethod.INSTANCE.trackCodeExposure_1512("佳物分期银行卡校验", "", null, null);
    }

    @Override
    public final void onTagClicked() {
    }

    @Override
    public final void onCancel() {
    }
}
