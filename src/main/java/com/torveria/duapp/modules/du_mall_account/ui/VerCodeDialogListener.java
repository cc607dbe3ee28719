/*
 * Listens to the SMS code dialog on the transaction-and-SMS verify screen. On code entry it sends
 * the account type, an MD5 of the typed password and the code to riskTransSmsVerify, with
 * VerifyRiskCallback bound to the dialog. A resend asks for another captcha through
 * VerCodeSuccessCallback on the same dialog. The other events do nothing.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.du_mall_account.databinding.LayoutActivityVerifyTransSmsBinding;

import app.account2.MallAccountFacade;
import app.crypto.Md5Util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerCodeDialogListener implements FinanceBottomVerCodeDialog.Listener {

    public final VerifyTransAndSmsActivity activity;

    public VerCodeDialogListener(VerifyTransAndSmsActivity verifyTransAndSmsActivity) {
        this.activity = verifyTransAndSmsActivity;
    }

    @Override
    public final void onCodeEntered(@NotNull FinanceBottomVerCodeDialog financeBottomVerCodeDialog, @Nullable String str) {
        VerifyTransAndSmsActivity verifyTransAndSmsActivity = this.activity;
        MallAccountFacade mallAccountFacade = MallAccountFacade.INSTANCE;
        String str2 = verifyTransAndSmsActivity.cashAccountType;
        LayoutActivityVerifyTransSmsBinding layoutActivityVerifyTransSmsBinding = verifyTransAndSmsActivity.binding;
        // String concatenation turns the Editable into a String before hashing; the password is
        // sent hashed and the code as entered, with a null code sent as an empty string.
        mallAccountFacade.riskTransSmsVerify(str2, Md5Util.md5(layoutActivityVerifyTransSmsBinding.inputEdit.getText() + ""), str != null ? str : "", new VerifyRiskCallback(financeBottomVerCodeDialog, verifyTransAndSmsActivity));
    }

    /**
     * Closing, tag clicks, cancel and resume need no action here.
     */
    @Override
    public final void onCloseClicked() {
    }

    @Override
    public final void onTagClicked() {
    }

    @Override
    public final void onResendClicked(@NotNull FinanceBottomVerCodeDialog financeBottomVerCodeDialog) {
        VerifyTransAndSmsActivity verifyTransAndSmsActivity = this.activity;
        // The same captcha type as the first send in CaptchaSendSuccessCallback, so a resend
        // repeats that request.
        MallAccountFacade.INSTANCE.sendCaptcha(12, new VerCodeSuccessCallback(financeBottomVerCodeDialog, verifyTransAndSmsActivity));
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onResume() {
    }
}
