/*
 * Handles an OCR response for MerchantIdentificationNewFragment1 with the same steps as
 * OcrResultCallback. A business error opens the upload error dialog. A non-null result is logged,
 * stored as ocrResult, and shown as name and masked ID number on the upload view, after which the
 * submit button state is rechecked.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantOcrResultModel;

import org.jetbrains.annotations.Nullable;

import app.log2.AppLogger;
import api.model.SimpleErrorMsg;
import app.idupload.InputDialogContract;

public final class OcrResultRetryCallback extends ProgressDialogCallback<MerchantOcrResultModel> {
    public final MerchantIdentificationNewFragment1 fragment;

    public OcrResultRetryCallback(FragmentActivity fragmentActivity, MerchantIdentificationNewFragment1 merchantIdentificationNewFragment1) {
        super(fragmentActivity, false);
        this.fragment = merchantIdentificationNewFragment1;
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // This runs after the superclass's own error handling has completed.
        this.fragment.showUploadErrorDialog();
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
    public void onSuccess(@Nullable MerchantOcrResultModel merchantOcrResultModel) {
        super.onSuccess(merchantOcrResultModel);
        AppLogger.tag("merchant apply").info("cn ocr request result. data: " + merchantOcrResultModel);
        // A null result is only logged, leaving the fragment's ocrResult and the upload view
        // untouched.
        if (merchantOcrResultModel != null) {
            MerchantIdentificationNewFragment1 merchantIdentificationNewFragment1 = this.fragment;
            merchantIdentificationNewFragment1.ocrResult = merchantOcrResultModel;
            InputDialogContract inputDialogContract = merchantIdentificationNewFragment1.idCardUploadView;
            inputDialogContract.setTitleAndMessage(merchantOcrResultModel.getTrueName(), merchantOcrResultModel.getMaskIDNumber());
            // The recheck comes after ocrResult is assigned, so the button state reflects the new
            // result.
            merchantIdentificationNewFragment1.updateSubmitButtonState();
        }
    }
}
