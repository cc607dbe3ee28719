/*
 * Sets up five activity-result launchers and a PayMethodEvent2 observer for risk face checks
 * during payment. Two launchers share riskFaceResult, one bound to credit-card instalment pay and
 * one to JW pay. They read the returned certifyId and resume payment through the view model. The
 * other three launchers pass their results to separate callback objects built with this instance.
 * All launchers stay null until onCreate runs.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.du_component.util.CashierRiskFaceObserver
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceRiskFaceResultCallback
import com.torveria.duapp.modules.financialstagesdk.ui.fragment.FaceCertifyResultCallback
import com.torveria.duapp.modules.mall_seller.merchant.center.delegate.dialog.CashierFaceResultCallback
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import events.PayMethodEvent2
import app.log2.AppLogger

/**
 * 开启风控人脸识别
 */
class CashierStartRiskFaceViewCallback(activity: AppCompatActivity) :
    CashierBaseViewCallback(activity) {

    var riskFaceLauncher: ActivityResultLauncher<Intent>? = null

    var cameraLauncher: ActivityResultLauncher<Intent>? = null

    var merchantLauncher: ActivityResultLauncher<Intent>? = null

    var cameraCoreLauncher: ActivityResultLauncher<Intent>? = null

    var dialogLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        riskFaceLauncher = createActivityLauncher(FaceCertifyResultCallback(this, 1))
        // Each riskFaceResult call builds a separate callback that keeps its own pay method, so
        // the camera and core-camera results resume payment with different method codes.
        cameraLauncher = createActivityLauncher(riskFaceResult(PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY))
        merchantLauncher = createActivityLauncher(CashierFaceResultCallback(this))
        cameraCoreLauncher = createActivityLauncher(riskFaceResult(PayMethodEnum.PAY_METHOD_ENUM_JWPAY))
        dialogLauncher = createActivityLauncher(FinanceRiskFaceResultCallback(this, 3))
        PageEventBus.getInstanceFromOwner(activity)
            .of(PayMethodEvent2::class.java)
            .observe(this, CashierRiskFaceObserver(this, 1))
    }

    /**
     * The face check of [payMethod] came back: a certifyId resumes the pay through verifyLiveRisk
     * (as the bank card's FaceCertifyResultCallback does); without one the floating cashier shows
     * again.
     */
    private fun riskFaceResult(payMethod: PayMethodEnum) = ActivityResultCallback<ActivityResult> { result ->
        if (result.resultCode != android.app.Activity.RESULT_OK) return@ActivityResultCallback
        // A cancelled or failed result has already returned at this point, without touching the
        // view model or reopening the cashier.
        val certifyId = result.data?.getStringExtra("certifyId")
        // A null extra and an empty one both take this path, and riskFaceVerifying is left
        // unchanged.
        if (certifyId.isNullOrEmpty()) {
            AppLogger.warn("CashierTrackLog: ${payMethod.methodCode} risk face done without certifyId")
            CcUtils.showFloatingCashier(activity, viewModel)
            return@ActivityResultCallback
        }
        // The flag is cleared before verifyLiveRisk is called, so it is already false when that
        // verification starts.
        viewModel.riskFaceVerifying = false
        // payLogNum is read only when the last paySendResult is a Success. If that result is an
        // error, null, or has no data, an empty string is sent instead. For example, after a
        // failed pay send the call becomes verifyLiveRisk(activity, method, "", certifyId).
        val payLogNum = (viewModel.paySendResult.value as? ApiResult.Success<PaySendModel>)?.data?.payLogNum
        viewModel.verifyLiveRisk(activity, payMethod, payLogNum ?: "", certifyId)
    }
}
