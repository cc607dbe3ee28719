package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.pay.CashierPayFacade;
import com.torveria.duapp.modules.pay.databinding.ActivityVerifyBankCardBinding;

import app.callback2.FilteredCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VerCodeDialogListener implements FinanceBottomVerCodeDialog.Listener {
    public final CashAccountVerifyBankCardActivity activity;

    public VerCodeDialogListener(CashAccountVerifyBankCardActivity cashAccountVerifyBankCardActivity) {
        this.activity = cashAccountVerifyBankCardActivity;
    }

    /**
     * The entered code confirms the pending bind under the request number of the last code sent.
     */
    @Override
    public void onCodeEntered(@NotNull FinanceBottomVerCodeDialog financeBottomVerCodeDialog, @Nullable String str) {
        String code = str == null ? "" : str;
        CashAccountVerifyBankCardActivity cashAccountVerifyBankCardActivity = this.activity;
        String reqNo = cashAccountVerifyBankCardActivity.getReqNo();
        CashierPayFacade.INSTANCE.confirmAuthSms(reqNo == null ? "" : reqNo, code,
                new FilteredCallback<>(financeBottomVerCodeDialog, new ConfirmAuthSmsSuccessHandler(cashAccountVerifyBankCardActivity),
                        new ConfirmAuthSmsErrorHandler(financeBottomVerCodeDialog)));
    }

    @Override
    public void onTagClicked() {
    }

    @Override
    public void onCloseClicked() {
    }

    /**
     * A resend applies for the bind again with the route's tokens, the entered mobile number and
     * the card number; the new request number replaces the old one.
     */
    @Override
    public void onResendClicked(@NotNull FinanceBottomVerCodeDialog financeBottomVerCodeDialog) {
        CashAccountVerifyBankCardActivity cashAccountVerifyBankCardActivity = this.activity;
        String verifyToken = cashAccountVerifyBankCardActivity.verifyToken;
        String bankNum = cashAccountVerifyBankCardActivity.bankNum;
        ActivityVerifyBankCardBinding binding = cashAccountVerifyBankCardActivity.binding;
        CashierPayFacade.INSTANCE.applyAuthBind(verifyToken == null ? "" : verifyToken,
                cashAccountVerifyBankCardActivity.userType, cashAccountVerifyBankCardActivity.userToken,
                binding.mobileInput.getContentWithoutSpace(), bankNum == null ? "" : bankNum,
                new FilteredCallback<>(financeBottomVerCodeDialog, new ReSendVerCodeHandler(financeBottomVerCodeDialog, cashAccountVerifyBankCardActivity), null));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResume() {
    }
}
