/*
 * Fills BankCardVerifyActivity's form from a re-authentication info response. For a non-null model
 * it stores the card id on the activity, then copies name, card number, certificate number and
 * mobile number into the matching input views. Each null text field becomes an empty string. A
 * null model changes nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsBankCardVerifyBinding;
import com.torveria.duapp.modules.financialstagesdk.model.ReAuthenticationInfoModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView;

public final class BankCardVerifyInfoCallback extends BaseCoreListenerCallback<ReAuthenticationInfoModel> {
    public final BankCardVerifyActivity activity;

    public BankCardVerifyInfoCallback(BankCardVerifyActivity bankCardVerifyActivity) {
        super(bankCardVerifyActivity, true);
        this.activity = bankCardVerifyActivity;
    }

    @Override
    public void onSuccess(ReAuthenticationInfoModel reAuthenticationInfoModel) {
        super.onSuccess(reAuthenticationInfoModel);
        if (reAuthenticationInfoModel != null) {
            // cardId is taken as it is, including null, unlike the text fields below.
            this.activity.cardId = reAuthenticationInfoModel.getCardId();
            ActivityFsBankCardVerifyBinding binding = this.activity.binding;
            FsDuInputView fsDuInputView = binding.nameInput;
            String name = reAuthenticationInfoModel.getName();
            // This empty default serves only the mobile number; the other fields fall back through
            // their own locals.
            String str = "";
            if (name == null) {
                name = "";
            }
            fsDuInputView.setContent(name);
            FsDuInputView fsDuInputView2 = binding.cardNoInput;
            String cardNo = reAuthenticationInfoModel.getCardNo();
            if (cardNo == null) {
                cardNo = "";
            }
            fsDuInputView2.setContent(cardNo);
            FsDuInputView fsDuInputView3 = binding.certNoInput;
            String certNo = reAuthenticationInfoModel.getCertNo();
            if (certNo == null) {
                certNo = "";
            }
            fsDuInputView3.setContent(certNo);
            FsDuInputView fsDuInputView4 = binding.mobileInput;
            String mobileNo = reAuthenticationInfoModel.getMobileNo();
            // For example, a null mobile number leaves str as "" and clears the mobile input.
            if (mobileNo != null) {
                str = mobileNo;
            }
            fsDuInputView4.setContent(str);
        }
    }
}
