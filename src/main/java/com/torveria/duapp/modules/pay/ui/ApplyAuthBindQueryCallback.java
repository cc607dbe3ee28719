/*
 * Handles the reply to an auth-bind request on the cash-account bank-card verification screen. It
 * stores the returned request number on the activity. It then opens a bottom verification-code
 * dialog that shows the masked mobile number and uses a VerCodeDialogListener for the entered
 * code. A null reply does nothing beyond the base handler.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.extension.StringExtKt;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.pay.databinding.ActivityVerifyBankCardBinding;
import com.torveria.duapp.modules.pay.model.ApplyAuthBindResultModel;

public final class ApplyAuthBindQueryCallback extends ProgressDialogCallback<ApplyAuthBindResultModel> {
    public final CashAccountVerifyBankCardActivity activity;

    public ApplyAuthBindQueryCallback(CashAccountVerifyBankCardActivity cashAccountVerifyBankCardActivity) {
        super(cashAccountVerifyBankCardActivity, false);
        this.activity = cashAccountVerifyBankCardActivity;
    }

    @Override
    public final void onSuccess(ApplyAuthBindResultModel o) {
        ApplyAuthBindResultModel it = (ApplyAuthBindResultModel) o;
        super.onSuccess(it);
        if (it != null) {
            CashAccountVerifyBankCardActivity this_ = this.activity;
            String reqNo = it.getReqNo();
            // A missing request number is stored as an empty string, so this path never sets reqNo
            // to null.
            if (reqNo == null) {
                reqNo = "";
            }
            this_.reqNo = reqNo;
            CashAccountVerifyBankCardActivity this_2 = this.activity;
            FinanceBottomVerCodeDialog dialog = FinanceBottomVerCodeDialog.Factory.newInstance(this_2.getSupportFragmentManager(), 60);
            ActivityVerifyBankCardBinding activityVerifyBankCardBinding = this_2.binding;
            // The number is read from the mobile input without spaces and is masked in the middle
            // before it is displayed.
            dialog.setPhoneNumber(StringExtKt.maskMiddleChars(activityVerifyBankCardBinding.mobileInput.getContentWithoutSpace()));
            dialog.setListener(new VerCodeDialogListener(this_2));
            dialog.showDialog();
        }
    }
}
