/*
 * Activity-result callback for face verification, shared by two screens and chosen by type. Type 0
 * casts the owner to the additional information fragment and, on RESULT_OK, submits the form again
 * with the returned certifyId. Other types cast the owner to the cashier risk-face callback. On
 * RESULT_OK with a certifyId they clear the face-verifying flag and ask the cashier view model to
 * verify the live risk for the bank card payment. When the face check does not return RESULT_OK,
 * the cashier data is refreshed only if a bank card token exists and refreshOnFaceCancel is set.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.modules.du_mall_common.api.ApiResult;
import com.torveria.duapp.modules.du_mall_common.api.ApiResultExtensionsKt;
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel;
import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierBaseViewCallback;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierStartRiskFaceViewCallback;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;

import app.log2.AppLogger;

public final class FaceCertifyResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int type;
    public final LifecycleOwner owner;

    /**
     * The owner must be the class that matches the type, or the cast in onActivityResult fails.
     */
    public FaceCertifyResultCallback(LifecycleOwner lifecycleOwner, int i) {
        this.type = i;
        this.owner = lifecycleOwner;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        String str;
        String stringExtra;
        LifecycleOwner lifecycleOwner = this.owner;
        int i = this.type;
        ActivityResult activityResult = (ActivityResult) obj;
        switch (i) {
            case 0:
                int flag = AdditionalInformationFragment.DEFAULT_FLAG;
                // -1 is RESULT_OK. Any other code ends type 0 with no action.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    // Missing result data and a missing certifyId both become an empty string.
                    if (!(data == null || (stringExtra = data.getStringExtra("certifyId")) == null)) {
                        str = stringExtra;
                    } else {
                        str = "";
                    }
                    AdditionalInformationFragment fragment = (AdditionalInformationFragment) lifecycleOwner;
                    fragment.getClass();
                    // An empty id leaves pendingFlow as it was, yet submitAdditionalInfo is still
                    // called with the empty string.
                    if (str.length() != 0) {
                        fragment.pendingFlow = str;
                    }
                    fragment.submitAdditionalInfo(str);
                    return;
                }
                return;
            default:
                int resultCode = activityResult.getResultCode();
                CashierBaseViewCallback cashierBaseViewCallback = (CashierStartRiskFaceViewCallback) lifecycleOwner;
                if (resultCode == -1) {
                    Intent resultData = activityResult.getData();
                    if (resultData != null) {
                        String certifyId = resultData.getStringExtra("certifyId");
                        // A missing or empty id is logged, and the floating cashier is shown again
                        // instead of verifying.
                        if (certifyId == null || certifyId.length() == 0) {
                            AppLogger.warn("CashierTrackLog: 银行卡支付刷脸完毕，但是certifyId为空");
                            CcUtils.showFloatingCashier(cashierBaseViewCallback.activity, cashierBaseViewCallback.getViewModel());
                            return;
                        }
                        AppLogger.info("CashierTrackLog: " + "银行卡支付刷脸完毕 certifyId = ".concat(certifyId));
                        // The face-verifying flag is cleared before the verification request is
                        // made.
                        cashierBaseViewCallback.getViewModel().riskFaceVerifying = false;
                        CcViewModel viewModel = cashierBaseViewCallback.getViewModel();
                        PayMethodEnum payMethodEnum = PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD;
                        PaySendModel paySendModel = (PaySendModel) ApiResultExtensionsKt.dataOrNull((ApiResult) cashierBaseViewCallback.getViewModel().paySendResult.getValue());
                        // The pay log number comes from the latest pay-send result. If there is no
                        // result, no data or no number, it falls back to an empty string.
                        if (paySendModel == null || (str = paySendModel.getPayLogNum()) == null) {
                            str = "";
                        }
                        viewModel.verifyLiveRisk(cashierBaseViewCallback.activity, payMethodEnum, str, certifyId);
                        return;
                    }
                    // RESULT_OK with no data does nothing.
                    return;
                } else if (cashierBaseViewCallback.getViewModel().hasBankCardToken() && cashierBaseViewCallback.getViewModel().refreshOnFaceCancel) {
                    CcViewModel cancelViewModel = cashierBaseViewCallback.getViewModel();
                    cancelViewModel.getClass();
                    CcViewModel.fetchCashierData(3, cancelViewModel);
                    return;
                } else {
                    return;
                }
        }
    }
}
