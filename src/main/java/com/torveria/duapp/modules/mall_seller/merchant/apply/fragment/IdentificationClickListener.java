/*
 * Starts face verification from the real-name step and reports the tap. When the fragment is
 * attached to an activity, it builds a face-auth intent from two values: the OCR id of the scanned
 * ID card and the number read from the upload view. It launches that intent through the fragment's
 * result launcher, which receives the outcome. The protocol log request and the click tracking run
 * whether or not an activity was present.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.ViewHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker;
import com.torveria.duapp.modules.financialstagesdk.FaceSceneType;
import com.torveria.duapp.modules.mall_seller.databinding.FragmentMerchantIdentificationNew1Binding;
import com.torveria.duapp.modules.mall_seller.http.SellerFacade;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantOcrResultModel;

import app.bindcard.FinanceRouter;

public final class IdentificationClickListener implements View.OnClickListener {
    public final MerchantIdentificationNewFragment1 fragment;

    public IdentificationClickListener(MerchantIdentificationNewFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MerchantIdentificationNewFragment1 merchantIdentificationNewFragment1 = this.fragment;
        FragmentActivity activity = merchantIdentificationNewFragment1.getActivity();
        if (activity != null) {
            // ocrResult is null when no card was recognised; the id then becomes null and is sent
            // as an empty string.
            MerchantOcrResultModel ocrResult = merchantIdentificationNewFragment1.ocrResult;
            String ocrId;
            if (ocrResult != null) {
                ocrId = ocrResult.getOcrId();
            } else {
                ocrId = null;
            }
            String idNumber = merchantIdentificationNewFragment1.idCardUploadView.getText();
            // A null id or number is turned into an empty string. The scene type comes from
            // FaceSceneType.SCENE_TYPE_MERCHANT, and the remaining positional arguments are fixed
            // nulls, TRUE and false.
            Intent intent = FinanceRouter.routeAuthFaceIntent(activity, ocrId == null ? "" : ocrId,
                    idNumber != null ? idNumber : "", null, FaceSceneType.SCENE_TYPE_MERCHANT.getSceneType(),
                    null, null, null, Boolean.TRUE, null, null, null, null, false);
            // The launcher field is dereferenced, so it must be set on the fragment before any
            // click can arrive.
            ActivityResultLauncher<Intent> faceLauncher = merchantIdentificationNewFragment1.activityResultLauncher;
            faceLauncher.launch(intent);
        }
        // The callback is built with withoutToast(), and nothing here reads the response.
        SellerFacade.INSTANCE.addProtocolLog(new ToastErrorCallback<String>().withoutToast());
        FragmentMerchantIdentificationNew1Binding binding = merchantIdentificationNewFragment1.binding;
        // button_title is taken from the binding's submit text at tap time.
        SensorTracker.track("trade_common_click", "937", "1726", ViewHelper.createArrayMap(8, "button_title",
                binding.tvSubmit.getText().toString(), "page_title", "实名认证"));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
