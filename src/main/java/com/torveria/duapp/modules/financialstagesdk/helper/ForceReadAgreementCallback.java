/*
 * Handles the pre-submit response for ShowForceReadAgreementHelper. When the result asks for
 * agreements to be shown, it builds a force-read dialog from the agreement list, the confirmation
 * detail and the owner's sensor fields. It then attaches a confirm callback and shows the dialog
 * on the owner's activity. Otherwise it reports false to the owner's callback. It reads the
 * owner's public fields, which the owner assigns before it sends the request.
 */
package com.torveria.duapp.modules.financialstagesdk.helper;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.financialstagesdk.model.AgreementInfo;
import com.torveria.duapp.modules.financialstagesdk.model.ConfirmationDetailModel;
import com.torveria.duapp.modules.financialstagesdk.model.FinanceDialogSensorInfoModel;
import com.torveria.duapp.modules.financialstagesdk.model.ForcePopContractResultModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsForceReadAgreementDialog;

import java.util.ArrayList;

public final class ForceReadAgreementCallback extends DialogLoadingCallback<ForcePopContractResultModel> {
    public final ShowForceReadAgreementHelper owner;

    public ForceReadAgreementCallback(ShowForceReadAgreementHelper owner, FragmentActivity activityRef) {
        super(activityRef, false);
        this.owner = owner;
    }

    @Override
    public void onSuccess(ForcePopContractResultModel o) {
        ForcePopContractResultModel forcePopContractResultModel = (ForcePopContractResultModel) o;
        super.onSuccess(forcePopContractResultModel);
        // A null result does nothing: no dialog is shown and the owner's callback is not invoked.
        if (forcePopContractResultModel != null) {
            if (forcePopContractResultModel.getPopAgreement()) {
                ArrayList<AgreementInfo> agreementList = forcePopContractResultModel.getAgreementList();
                ConfirmationDetailModel confirmationDetail = forcePopContractResultModel.getConfirmationDetail();

                // When popAgreement is true but the list is null, no dialog appears and the
                // owner's callback is not invoked either.
                if (agreementList != null) {
                    FsForceReadAgreementDialog dialog = FsForceReadAgreementDialog.Companion.newInstance(agreementList,
                            confirmationDetail,
                            new FinanceDialogSensorInfoModel(owner.bizCode, owner.sensorFlag, owner.sensorPageName),
                            null);
                    dialog.setOnResultCallback(new ForceReadAgreementConfirmCallback(owner, dialog));
                    dialog.show(owner.activity.getSupportFragmentManager(), null);
                }
            } else {
                // No agreement needs reading, so the owner's callback gets false and no
                // confirmation result.
                owner.callback.invoke(false, null);
            }
        }
    }
}
