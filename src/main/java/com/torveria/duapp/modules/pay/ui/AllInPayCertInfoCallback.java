/*
 * Handles the certification-info response on the add-bank-card screen by prefilling two of its
 * input fields, after the progress-dialog base class has done its own success handling.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.view.DuInputView;
import com.torveria.duapp.modules.du_mall_common.model.user.UserCertifyInfoModel;

public final class AllInPayCertInfoCallback extends ProgressDialogCallback<UserCertifyInfoModel> {
    public final AllInPayAddBankCardActivity activity;

    public AllInPayCertInfoCallback(AllInPayAddBankCardActivity allInPayAddBankCardActivity) {
        super(allInPayAddBankCardActivity, false);
        this.activity = allInPayAddBankCardActivity;
    }

    @Override
    public final void onSuccess(UserCertifyInfoModel userCertifyInfoModel) {
        super.onSuccess(userCertifyInfoModel);
        // A null model leaves both inputs as they were.
        if (userCertifyInfoModel != null) {
            AllInPayAddBankCardActivity allInPayAddBankCardActivity = this.activity;
            DuInputView phoneInput = allInPayAddBankCardActivity.binding.phoneInput;
            String certName = userCertifyInfoModel.certName;
            // The model's certName goes into the field bound as phoneInput and certNo into
            // cardNoInput; a null value in either becomes an empty string instead of being passed
            // on.
            phoneInput.setContent(certName == null ? "" : certName);
            DuInputView cardNoInput = allInPayAddBankCardActivity.binding.cardNoInput;
            String certNo = userCertifyInfoModel.certNo;
            cardNoInput.setContent(certNo != null ? certNo : "");
        }
    }
}
