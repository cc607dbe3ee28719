/*
 * Fills the bank card verification screen from a card info reply. It stores the card, bank name,
 * card number and card type on the activity, calls setupInputFields, and then puts the card's
 * phone number in the mobile input. A null reply leaves the activity untouched.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback;
import com.torveria.duapp.common.view.DuInputView;
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo;
import com.torveria.duapp.modules.pay.databinding.ActivityVerifyBankCardBinding;

public final class VerifyBankCardInfoCallback extends LoadingRequestCallback<BankCardInfo> {

    public final VerifyBankCardActivity activity;

    public VerifyBankCardInfoCallback(VerifyBankCardActivity verifyBankCardActivity) {
        super(verifyBankCardActivity, true);
        this.activity = verifyBankCardActivity;
    }

    @Override
    public void onSuccess(BankCardInfo bankCardInfo) {
        super.onSuccess(bankCardInfo);
        if (bankCardInfo != null) {
            VerifyBankCardActivity verifyBankCardActivity = this.activity;
            verifyBankCardActivity.bankCardInfo = bankCardInfo;
            verifyBankCardActivity.bankName = bankCardInfo.getBankName();
            verifyBankCardActivity.bankNum = bankCardInfo.getCardNo();
            Integer cardType = bankCardInfo.getCardType();
            // A reply without a card type stores 1; for example, null becomes 1 while 2 stays 2.
            verifyBankCardActivity.cardType = cardType != null ? cardType.intValue() : 1;
            verifyBankCardActivity.setupInputFields();
            ActivityVerifyBankCardBinding activityVerifyBankCardBinding = verifyBankCardActivity.binding;
            DuInputView duInputView = activityVerifyBankCardBinding.mobileInput;
            String phone = bankCardInfo.getPhone();
            // A null phone sets the input to an empty string, replacing whatever it held before.
            if (phone == null) {
                phone = "";
            }
            duInputView.setContent(phone);
        }
    }
}
