/*
 * Prefills UpdateReservePhoneNumberActivity's inputs from a CertInfo response once the
 * loading-dialog request succeeds. Three CertInfo fields are copied into three input views, and
 * each null becomes an empty string. A null CertInfo leaves the inputs untouched.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsUpdateReservePhoneNumberBinding;
import com.torveria.duapp.modules.financialstagesdk.model.CertInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsDuInputView;

public final class UpdatePhoneCertInfoCallback extends DialogLoadingCallback<CertInfo> {
    public final UpdateReservePhoneNumberActivity activity;

    public UpdatePhoneCertInfoCallback(UpdateReservePhoneNumberActivity updateReservePhoneNumberActivity) {
        super(updateReservePhoneNumberActivity, false);
        this.activity = updateReservePhoneNumberActivity;
    }

    @Override
    public void onSuccess(CertInfo certInfo) {
        super.onSuccess(certInfo);
        if (certInfo != null) {
            UpdateReservePhoneNumberActivity updateReservePhoneNumberActivity = this.activity;
            ActivityFsUpdateReservePhoneNumberBinding binding = updateReservePhoneNumberActivity.binding;
            // Field-to-view pairing here: cardNo fills oldPhoneInput, name fills codeInput and
            // certNo fills newPhoneInput.
            FsDuInputView fsDuInputView = binding.oldPhoneInput;
            String cardNo = certInfo.getCardNo();
            // This empty default is used only for certNo; the other two fields fall back through
            // their own locals.
            String str = "";
            if (cardNo == null) {
                cardNo = "";
            }
            fsDuInputView.setContent(cardNo);
            FsDuInputView fsDuInputView2 = binding.codeInput;
            String name = certInfo.getName();
            if (name == null) {
                name = "";
            }
            fsDuInputView2.setContent(name);
            FsDuInputView fsDuInputView3 = binding.newPhoneInput;
            String certNo = certInfo.getCertNo();
            // For example, a null certNo leaves str as "" and clears newPhoneInput.
            if (certNo != null) {
                str = certNo;
            }
            fsDuInputView3.setContent(str);
        }
    }
}
