/*
 * Click handler that starts face authentication for the merchant identification fragment. It takes
 * the OCR id stored by IdCardOcrCallback and the input dialog's hint, and builds the face-auth
 * intent for the merchant scene. It launches that intent through the fragment's result launcher.
 * The click is reported to the analytics helper on both paths, attached or detached.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.real_name;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.modules.financialstagesdk.FaceSceneType;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.MerchantOcrResultModel;
import com.torveria.model.UsersAddressModel;

import app.bindcard.FinanceRouter;
import app.idupload.InputDialogContract;

public final class MerchantFaceAuthClickListener implements View.OnClickListener {
    public final MerchantIdentificationFragmentV2 fragment;

    public MerchantFaceAuthClickListener(MerchantIdentificationFragmentV2 merchantIdentificationFragmentV2) {
        this.fragment = merchantIdentificationFragmentV2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UsersAddressModel usersAddressModel;
        String ocrId;
        String hint;
        MerchantOcrResultModel merchantOcrResultModel;
        ActivityResultLauncher activityResultLauncher;
        MerchantIdentificationFragmentV2 merchantIdentificationFragmentV2 = this.fragment;
        InputDialogContract inputDialogContract = merchantIdentificationFragmentV2.inputDialog;
        if (inputDialogContract == null) {
            inputDialogContract = null;
        }
        usersAddressModel = (UsersAddressModel) GsonHelper.fromJson(inputDialogContract.getText(), UsersAddressModel.class, "GsonHelper_fromJson");
        FragmentActivity activity = merchantIdentificationFragmentV2.getActivity();
        // A detached fragment gives no context for building the intent, so the click is only
        // tracked.
        if (activity == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            merchantOcrResultModel = merchantIdentificationFragmentV2.ocrResult;
            // Until OCR succeeds, ocrResult is null and an empty OCR id is sent.
            if (merchantOcrResultModel != null) {
                ocrId = merchantOcrResultModel.getOcrId();
            } else {
                ocrId = null;
            }
            InputDialogContract hintContract = merchantIdentificationFragmentV2.inputDialog;
            if (hintContract == null) {
                hintContract = null;
            }
            // A null hint is sent as an empty string.
            hint = hintContract.getHint();
            // needCallBack is passed as its default, true
            Intent intent = FinanceRouter.routeAuthFaceIntent(activity, ocrId == null ? "" : ocrId, hint == null ? "" : hint, null,
                    FaceSceneType.SCENE_TYPE_MERCHANT.getSceneType(), null, null, null, Boolean.TRUE, null, null, null, null,
                    false);
            // The intent goes through the launcher stored on the fragment, so the result returns
            // to the callback that launcher was registered with.
            activityResultLauncher = merchantIdentificationFragmentV2.resultLauncher;
            (activityResultLauncher != null ? activityResultLauncher : null).launch(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
