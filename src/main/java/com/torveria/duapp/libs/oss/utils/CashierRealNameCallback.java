/*
 * One class serving two unrelated callbacks through a single stored object. As an error consumer
 * it treats that object as an UploadListener and passes the failure to
 * UploadUtilsV2.handleAudioUploadFailure. As an activity-result callback it treats the same object
 * as a cashier view callback: it reads a certify id from the result and either resubmits the
 * payment with it or reopens the floating cashier. A given instance therefore works only in the
 * role matching the object it was built with; the other role fails on its cast.
 */
package com.torveria.duapp.libs.oss.utils;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.modules.pay.ccv2.CcViewModel;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierBaseViewCallback;
import com.torveria.duapp.modules.pay.ccv2.callback.CashierRealNameBeforeAddBankCardViewCallback;
import com.torveria.duapp.modules.pay.ccv2.event.CashierSubmitPayType;
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils;
import com.torveria.duapp.modules.pay.util.CashierTracker;

import app.log2.AppLogger;

import common.function.ThrowingConsumer;

import upload.UploadListener;

public final class CashierRealNameCallback implements ThrowingConsumer, ActivityResultCallback {

    //region BindingFields
    public final Object callbackTarget;
    //endregion

    public CashierRealNameCallback(Object upstream) {
        this.callbackTarget = upstream;
    }

    @Override
    public void accept(Object error) throws Exception {
        // The error must be a Throwable and the target an UploadListener; otherwise the cast
        // throws.
        UploadUtilsV2.handleAudioUploadFailure((UploadListener) this.callbackTarget, (Throwable) error);
    }

    @Override
    public void onActivityResult(Object activityResult) {
        // Results other than OK fall through the whole block, so a cancelled screen triggers
        // neither a payment nor the cashier.
        ActivityResult result = (ActivityResult) activityResult;
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            String bizNo = null;
            // Missing result data leaves bizNo null, which takes the same path as an empty id
            // below.
            if (data != null) {
                bizNo = data.getStringExtra("bizNo");
            }

            CashierBaseViewCallback viewCallback = (CashierRealNameBeforeAddBankCardViewCallback) this.callbackTarget;

            // A non-empty id resubmits the payment with that id after logging and tracking the
            // stage. The pending face-verify flag is cleared before paySend runs. A null or empty
            // id only logs a warning and shows the floating cashier again.
            if (bizNo != null && bizNo.length() != 0) {
                CashierTracker.logInfo("appSend风控实名认证完毕 certifyId = ".concat(bizNo));
                CashierTracker.trackPayStage(viewCallback.getViewModel(), "appSendRiskFaceRealNameSuccess", null, 0L, null, null, null, null, null, 1020);
                viewCallback.getViewModel().faceVerifyPending = false;
                viewCallback.getViewModel().paySend(null, null, null, null, null, false, CashierSubmitPayType.APP_SEND_FACE_RISK_SUCCESS.getValue(), bizNo);
            } else {
                AppLogger.warn("CashierTrackLog: appSend风控实名认证完毕，但是certifyId为空");
                CcUtils.showFloatingCashier(viewCallback.activity, viewCallback.getViewModel());
            }
        }
    }
}
