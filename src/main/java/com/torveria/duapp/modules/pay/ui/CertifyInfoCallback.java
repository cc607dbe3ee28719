/*
 * Prefills the name and ID-number inputs of AddBankCardActivity from the user's certification
 * record when the request succeeds. A null record leaves both inputs untouched. A null name or
 * number is written as an empty string, so setContent never receives null.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.view.DuInputView;
import com.torveria.duapp.modules.du_mall_common.model.user.UserCertifyInfoModel;
import com.torveria.duapp.modules.pay.databinding.ActivityAddBankCardBinding;

public final class CertifyInfoCallback extends ProgressDialogCallback<UserCertifyInfoModel> {
    public final AddBankCardActivity activity;

    public CertifyInfoCallback(AddBankCardActivity addBankCardActivity) {
        super(addBankCardActivity, false);
        this.activity = addBankCardActivity;
    }

    @Override
    public final void onSuccess(UserCertifyInfoModel obj) {
        UserCertifyInfoModel userCertifyInfoModel = (UserCertifyInfoModel) obj;
        // The base success handling runs before the null check, so ProgressDialogCallback's own
        // success handling runs whether or not a record came back.
        super.onSuccess(userCertifyInfoModel);
        if (userCertifyInfoModel != null) {
            AddBankCardActivity addBankCardActivity = this.activity;
            ActivityAddBankCardBinding activityAddBankCardBinding = addBankCardActivity.binding;
            if (activityAddBankCardBinding == null) {
                activityAddBankCardBinding = null;
            }
            DuInputView duInputView = activityAddBankCardBinding.userInput;
            // Unlike CertifyAgreementCallback, this reads the name and number as public fields of
            // UserCertifyInfoModel rather than through getters.
            String str = userCertifyInfoModel.certName;
            if (str == null) {
                str = "";
            }
            duInputView.setContent(str);
            ActivityAddBankCardBinding activityAddBankCardBinding2 = addBankCardActivity.binding;
            DuInputView duInputView2 = (activityAddBankCardBinding2 != null ? activityAddBankCardBinding2 : null).idCardInput;
            String str2 = userCertifyInfoModel.certNo;
            duInputView2.setContent(str2 != null ? str2 : "");
        }
    }
}
