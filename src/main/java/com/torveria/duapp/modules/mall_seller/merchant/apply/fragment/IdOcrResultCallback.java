/*
 * Delivers the ID card OCR response, requested by IdImageUploadCallback, back to
 * MerchantIdentificationNewFragment2 through a ProgressDialogCallback bound to the hosting
 * activity.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantOcrResultModel;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public final class IdOcrResultCallback extends ProgressDialogCallback {
    public final MerchantIdentificationNewFragment2 fragment;

    public IdOcrResultCallback(FragmentActivity fragmentActivity, MerchantIdentificationNewFragment2 merchantIdentificationNewFragment2) {
        super(fragmentActivity, false);
        this.fragment = merchantIdentificationNewFragment2;
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        int i = MerchantIdentificationNewFragment2.REQUEST_CODE_NONE;
        // A business error still calls fillOcrResult, with a null model, so the fragment takes the
        // same fill path as on success.
        this.fragment.fillOcrResult(null, true);
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
    public void onSuccess(@Nullable Object obj) {
        // The response arrives as Object and is cast to MerchantOcrResultModel. A null response
        // reaches fillOcrResult as null, exactly as a business error does.
        MerchantOcrResultModel merchantOcrResultModel = (MerchantOcrResultModel) obj;
        super.onSuccess(merchantOcrResultModel);
        int i = MerchantIdentificationNewFragment2.REQUEST_CODE_NONE;
        this.fragment.fillOcrResult(merchantOcrResultModel, true);
    }
}
