package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.model.CertInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

/**
 * OCR result of both ID-card sides on the transfer identity page: the recognised name and ID
 * number fill the inputs, and the OCR id (which the submit sends) is kept with the cert info.
 */
public final class IdCardOcrCallback extends DialogLoadingCallback<CertInfo> {

    public final TransIdentityAuthActivity activity;

    public IdCardOcrCallback(TransIdentityAuthActivity transIdentityAuthActivity) {
        super(transIdentityAuthActivity, false);
        this.activity = transIdentityAuthActivity;
    }

    @Override
    public final void onSuccess(CertInfo certInfo) {
        super.onSuccess(certInfo);
        // A null result leaves the inputs and the submit state as they were.
        if (certInfo == null) {
            return;
        }
        TransIdentityAuthActivity transIdentityAuthActivity = this.activity;
        transIdentityAuthActivity.certInfo = certInfo;
        String trueName = certInfo.getTrueName();
        transIdentityAuthActivity.binding.nameInput.setContent(trueName == null ? "" : trueName);
        String idNumber = certInfo.getMaskIDNumber();
        transIdentityAuthActivity.binding.idNumberInput.setContent(idNumber == null ? "" : idNumber);
        TransIdentityAuthActivity.updateSubmitButton(transIdentityAuthActivity);
    }
}
