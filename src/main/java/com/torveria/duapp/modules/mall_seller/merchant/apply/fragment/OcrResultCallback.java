/*
 * Handles the ID card OCR response for MerchantIdentificationNewFragment1. A business error opens
 * the fragment's upload error dialog. A non-null result is logged, kept on the fragment as
 * ocrResult, and shown as name and masked ID number on the upload view, followed by a submit
 * button check.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantOcrResultModel;

import org.jetbrains.annotations.Nullable;

import app.log2.AppLogger;
import api.model.SimpleErrorMsg;
import app.idupload.InputDialogContract;

public final class OcrResultCallback extends ProgressDialogCallback<MerchantOcrResultModel> {
    public final MerchantIdentificationNewFragment1 fragment;

    public OcrResultCallback(FragmentActivity fragmentActivity, MerchantIdentificationNewFragment1 merchantIdentificationNewFragment1) {
        super(fragmentActivity, false);
        this.fragment = merchantIdentificationNewFragment1;
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // The error dialog is opened only after the superclass has run its own error handling.
        this.fragment.showUploadErrorDialog();
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
    public void onSuccess(@Nullable MerchantOcrResultModel merchantOcrResultModel) {
        super.onSuccess(merchantOcrResultModel);
        AppLogger.tag("merchant apply").info("cn ocr request result. data: " + merchantOcrResultModel);
        // A null result is logged but otherwise ignored, so the previous ocrResult and the view's
        // text stay as they were.
        if (merchantOcrResultModel != null) {
            MerchantIdentificationNewFragment1 merchantIdentificationNewFragment1 = this.fragment;
            merchantIdentificationNewFragment1.ocrResult = merchantOcrResultModel;
            InputDialogContract inputDialogContract = merchantIdentificationNewFragment1.idCardUploadView;
            inputDialogContract.setTitleAndMessage(merchantOcrResultModel.getTrueName(), merchantOcrResultModel.getMaskIDNumber());
            // The button check runs last, so it sees the ocrResult just stored.
            merchantIdentificationNewFragment1.updateSubmitButtonState();
        }
    }
}
