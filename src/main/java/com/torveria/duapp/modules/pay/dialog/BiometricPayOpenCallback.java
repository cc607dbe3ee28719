/*
 * Handles the reply to the request that turns on biometric pay from the guide dialog. onStart and
 * onFinish bracket the request with a loading overlay on the dialog's activity. onSuccess records
 * a "saveSuccess" event, shows the server's toast, switches the dialog to its opened state and
 * schedules a follow-up runnable one second later. onBzError records a "saveFailed" event with the
 * error serialized as JSON. Both events take the method code and pay log number from the dialog's
 * optional guide model.
 */
package com.torveria.duapp.modules.pay.dialog;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.extension.LoadingDialogExtKt;
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierBioPayOpenModel;
import com.torveria.duapp.modules.du_mall_common.model.pay.PayLogResultBioPayGuideModel;
import com.torveria.duapp.modules.mall_seller.merchant.photo.crop.CropActionRunnable;
import com.torveria.duapp.modules.pay.util.CashierTracker;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class BiometricPayOpenCallback extends ToastErrorCallback<CashierBioPayOpenModel> {
    public final BiometricPayOpenDialog dialog;

    public BiometricPayOpenCallback(BiometricPayOpenDialog biometricPayOpenDialog) {
        super(biometricPayOpenDialog);
        this.dialog = biometricPayOpenDialog;
    }

    @Override
    public void onSuccess(CashierBioPayOpenModel cashierBioPayOpenModel) {
        super.onSuccess(cashierBioPayOpenModel);
        BiometricPayOpenDialog biometricPayOpenDialog = this.dialog;
        // The guide model may be null; a missing model or method code becomes an empty string so
        // the tracker never receives null here.
        PayLogResultBioPayGuideModel payLogResultBioPayGuideModel = biometricPayOpenDialog.guideModel;
        String methodCode;
        if (payLogResultBioPayGuideModel != null) {
            methodCode = payLogResultBioPayGuideModel.getMethodCode();
        } else {
            methodCode = null;
        }
        if (methodCode == null) {
            methodCode = "";
        }
        PayLogResultBioPayGuideModel payLogResultBioPayGuideModel2 = biometricPayOpenDialog.guideModel;
        String payLogNum;
        if (payLogResultBioPayGuideModel2 != null) {
            payLogNum = payLogResultBioPayGuideModel2.getPayLogNum();
        } else {
            payLogNum = null;
        }
        // The pay log number falls back to "" the same way, and the success event carries no error
        // payload, hence the final null.
        CashierTracker.trackBioPayGuide("saveSuccess", methodCode, payLogNum == null ? "" : payLogNum, null);
        String toast;
        if (cashierBioPayOpenModel != null) {
            toast = cashierBioPayOpenModel.getToast();
        } else {
            toast = null;
        }
        // A null model or null toast text still calls showToast, with an empty string.
        ToastUtils.showToast(toast != null ? toast : "");
        // The opened state is shown first; the runnable is posted through the cancel button's
        // view, so it runs on the main thread after 1000 ms.
        BiometricPayOpenDialog.showOpenedState(biometricPayOpenDialog);
        biometricPayOpenDialog.binding.cancelButton.postDelayed(new CropActionRunnable(biometricPayOpenDialog, 1), 1000L);
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        BiometricPayOpenDialog biometricPayOpenDialog = this.dialog;
        PayLogResultBioPayGuideModel payLogResultBioPayGuideModel = biometricPayOpenDialog.guideModel;
        String payLogNum = null;
        String methodCode;
        if (payLogResultBioPayGuideModel != null) {
            methodCode = payLogResultBioPayGuideModel.getMethodCode();
        } else {
            methodCode = null;
        }
        if (methodCode == null) {
            methodCode = "";
        }
        PayLogResultBioPayGuideModel payLogResultBioPayGuideModel2 = biometricPayOpenDialog.guideModel;
        if (payLogResultBioPayGuideModel2 != null) {
            payLogNum = payLogResultBioPayGuideModel2.getPayLogNum();
        }
        // Same empty-string fallbacks as onSuccess; the error object, which may be null, is
        // serialized with GsonHelper and sent as the last argument.
        CashierTracker.trackBioPayGuide("saveFailed", methodCode, payLogNum != null ? payLogNum : "", GsonHelper.toJson(simpleErrorMsg));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        FragmentActivity activity = this.dialog.getActivity();
        // No activity means no overlay lookup; the dismissal matches by tag only.
        if (activity != null) {
            LoadingDialogExtKt.dismissDialogByTag(activity, "custom:loading");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = this.dialog.getActivity();
        // Shown on the dialog's activity only while the fragment still has one.
        if (activity != null) {
            LoadingDialogExtKt.showLoadingDialogWithDefaults$default(activity, false, 15);
        }
    }
}
