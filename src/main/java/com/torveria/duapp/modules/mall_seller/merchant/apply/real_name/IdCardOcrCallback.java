/*
 * Receives the ID card OCR response that IdImageUploadCallback requests once both card sides are
 * uploaded. On a non-null result it stores the model on the fragment and shows the recognised name
 * and masked ID number in the input dialog. It then asks the fragment to re-evaluate the submit
 * button. MerchantFaceAuthClickListener later reads the OCR id from the stored model.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.real_name;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantOcrResultModel;

import app.idupload.InputDialogContract;

public final class IdCardOcrCallback extends ProgressDialogCallback<MerchantOcrResultModel> {
    public final MerchantIdentificationFragmentV2 fragment;

    public IdCardOcrCallback(FragmentActivity fragmentActivity, MerchantIdentificationFragmentV2 merchantIdentificationFragmentV2) {
        // false is passed to the base progress-dialog callback; its meaning is defined there.
        super(fragmentActivity, false);
        this.fragment = merchantIdentificationFragmentV2;
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
    public void onSuccess(MerchantOcrResultModel merchantOcrResultModel) {
        MerchantOcrResultModel merchantOcrResultModel2 = merchantOcrResultModel;
        // Base handling runs first, even when the result is null.
        super.onSuccess(merchantOcrResultModel2);
        if (merchantOcrResultModel2 != null) {
            MerchantIdentificationFragmentV2 merchantIdentificationFragmentV2 = this.fragment;
            // The result is stored before refreshSubmitEnabled runs, so the refresh sees the new
            // OCR result.
            merchantIdentificationFragmentV2.ocrResult = merchantOcrResultModel2;
            InputDialogContract inputDialogContract = merchantIdentificationFragmentV2.inputDialog;
            if (inputDialogContract == null) {
                inputDialogContract = null;
            }
            inputDialogContract.setTitleAndMessage(merchantOcrResultModel2.getTrueName(), merchantOcrResultModel2.getMaskIDNumber());
            merchantIdentificationFragmentV2.refreshSubmitEnabled();
        }
    }
}
