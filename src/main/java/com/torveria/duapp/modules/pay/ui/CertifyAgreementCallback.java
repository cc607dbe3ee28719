/*
 * Handles the certification-and-agreement response for AddBankCardActivity. When a model arrives,
 * it fills the name and ID-number inputs with the returned certificate name and number. It then
 * passes the agreement button text and agreement list to the activity's showAgreement. That call
 * is made even when the model is null, with both arguments null, so showAgreement has to accept
 * nulls.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.view.DuInputView;
import com.torveria.duapp.modules.pay.databinding.ActivityAddBankCardBinding;
import com.torveria.duapp.modules.pay.model.AddBankCardCertifyInfoModel;

import java.util.List;

public final class CertifyAgreementCallback extends ProgressDialogCallback<AddBankCardCertifyInfoModel> {
    public final AddBankCardActivity activity;

    public CertifyAgreementCallback(AddBankCardActivity addBankCardActivity) {
        super(addBankCardActivity, false);
        this.activity = addBankCardActivity;
    }

    @Override
    public final void onSuccess(AddBankCardCertifyInfoModel obj) {
        String str;
        AddBankCardCertifyInfoModel addBankCardCertifyInfoModel = (AddBankCardCertifyInfoModel) obj;
        super.onSuccess(addBankCardCertifyInfoModel);
        AddBankCardActivity addBankCardActivity = this.activity;
        if (addBankCardCertifyInfoModel != null) {
            ActivityAddBankCardBinding activityAddBankCardBinding = addBankCardActivity.binding;
            if (activityAddBankCardBinding == null) {
                activityAddBankCardBinding = null;
            }
            DuInputView duInputView = activityAddBankCardBinding.userInput;
            String certName = addBankCardCertifyInfoModel.getCertName();
            // Null certificate fields are replaced with empty strings, so setContent is never
            // passed null.
            if (certName == null) {
                certName = "";
            }
            duInputView.setContent(certName);
            ActivityAddBankCardBinding activityAddBankCardBinding2 = addBankCardActivity.binding;
            if (activityAddBankCardBinding2 == null) {
                activityAddBankCardBinding2 = null;
            }
            DuInputView duInputView2 = activityAddBankCardBinding2.idCardInput;
            String certNo = addBankCardCertifyInfoModel.getCertNo();
            duInputView2.setContent(certNo != null ? certNo : "");
        }
        // The agreement data is read separately from the prefill step above. The agreement display
        // is therefore refreshed on every success, including one with a null body.
        List agreementList = addBankCardCertifyInfoModel != null ? addBankCardCertifyInfoModel.getAgreementList() : null;
        if (addBankCardCertifyInfoModel != null) {
            str = addBankCardCertifyInfoModel.getAgreementButtonContent();
        } else {
            str = null;
        }
        int i = AddBankCardActivity.ZERO_VALUE;
        addBankCardActivity.showAgreement(str, agreementList);
    }
}
