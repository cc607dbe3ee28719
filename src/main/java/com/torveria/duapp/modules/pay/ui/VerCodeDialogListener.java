package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.extension.StringExtKt;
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

    @Override
    public void onCodeEntered(@NotNull FinanceBottomVerCodeDialog financeBottomVerCodeDialog, @Nullable String str) {
        String code = str == null ? "" : str;
        int i = CashAccountVerifyBankCardActivity.DEFAULT_INDEX;
        CashAccountVerifyBankCardActivity cashAccountVerifyBankCardActivity = this.activity;
        CashierPayFacade cashierPayFacade = CashierPayFacade.INSTANCE;
        String applyNo = cashAccountVerifyBankCardActivity.applyNo;
        cashierPayFacade.confirmAuthSms(applyNo, code,
                new FilteredCallback<>(financeBottomVerCodeDialog, new CashAccountVerifyBankCardActivity$confirmAuthSms$1(cashAccountVerifyBankCardActivity),
                new CashAccountVerifyBankCardActivity$confirmAuthSms$2(financeBottomVerCodeDialog), 42));
    }

    @Override
    public void onTagClicked() {
    }

    @Override
    public void onCloseClicked() {
    }

    @Override
    public void onResendClicked(@NotNull FinanceBottomVerCodeDialog financeBottomVerCodeDialog) {
        int i = CashAccountVerifyBankCardActivity.DEFAULT_INDEX;
        CashAccountVerifyBankCardActivity cashAccountVerifyBankCardActivity = this.activity;
        CashierPayFacade cashierPayFacade = CashierPayFacade.INSTANCE;
        String userName = cashAccountVerifyBankCardActivity.userName;
        String userNameText = userName == null ? "" : userName;
        String bankCardNo = cashAccountVerifyBankCardActivity.bankCardNo;
        String bankCardNoText = bankCardNo == null ? "" : bankCardNo;
        String bankCode = cashAccountVerifyBankCardActivity.bankCode;
        String bankCodeText = bankCode == null ? "" : bankCode;
        String certNo = cashAccountVerifyBankCardActivity.certNo;
        String encodedCertNo = StringExtKt.encode(certNo != null ? certNo : "");
        ActivityVerifyBankCardBinding binding = cashAccountVerifyBankCardActivity.binding;
        cashierPayFacade.applyAuthBind(bankCardNoText, userNameText, bankCodeText, binding.mobileInput.getContentWithoutSpace(), encodedCertNo,
                new FilteredCallback<>(financeBottomVerCodeDialog, new CashAccountVerifyBankCardActivity$reSendVerCode$1(financeBottomVerCodeDialog, cashAccountVerifyBankCardActivity), null, 58));
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onResume() {
    }
}
