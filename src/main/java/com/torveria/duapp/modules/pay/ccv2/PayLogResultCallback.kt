/*
 * Handles the payLogResult request that reports how a payment ended, showing the loading indicator
 * from onStart until onFinish. A response with isPaySuccess true records the click flag and passes
 * the result extra to setPayResult. It then logs the paySuccess stage with the time since
 * totalBeginTime. A business error or any other response tracks a failure and stamps
 * payCallbackEndTime. It then either floats the cashier if its state is not set yet, or refetches
 * cashier data while the cancel-pay dialog is shown. The non-success response can also raise the
 * cross-border real-name popup, or else run the after-real-name action captured at construction.
 */
package com.torveria.duapp.modules.pay.ccv2

import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.CashierTracker
import events.CrossGuidRealNamePopEvent as CrossGuidRealNamePopUpEvent

class PayLogResultCallback(
    private val viewModel: CcViewModel,
    private val requestStage: String,
    private val resultFlag: Boolean,
    private val shouldDismissLoading: Boolean,
    private val crossGuidPopEnabled: Boolean,
    private val activity: AppCompatActivity,
    private val afterRealNameAction: CcConstants.AfterCrossOrderRealNameDialogAction
) : ToastErrorCallback<PayResultModel>(viewModel) {
    override fun onBzError(errorMsg: SimpleErrorMsg<PayResultModel>?) {
        super.onBzError(errorMsg)
        // Failure result tracking is gated by shouldDismissLoading, while the HTTP error and click
        // tracking below always run.
        if (shouldDismissLoading) {
            CcUtils.trackPaymentResultDefault(viewModel, false)
        }
        CashierTracker.logError("payLogResult request error, ${GsonHelper.toJson(errorMsg)}")
        val jsonString = GsonHelper.toJsonString(errorMsg)
        val ccCurrentPayMethodModel = viewModel.currentPayMethodLiveData.value
        val methodCode = ccCurrentPayMethodModel?.currentPayMethod?.methodCode ?: ""
        CcUtils.trackCashierHttpErrorDefault("payLogResult", jsonString, methodCode, requestStage, viewModel = viewModel)
        CashierTracker.trackTradeOrderPayClick(viewModel, errorMsg?.code, errorMsg?.msg)
        // elapsedRealtime is monotonic, so the failure duration is unaffected by wall-clock
        // changes.
        viewModel.payCallbackEndTime = SystemClock.elapsedRealtime()
        CashierTracker.trackPayStage(viewModel, "payLogResultFailed", duration = CcUtils.elapsedMillis(viewModel.totalBeginTime, viewModel.payCallbackEndTime))
        // The first failure suspends the cashier as a floating one, and later failures only
        // refetch data when the cancel-pay dialog is up.
        if (!(viewModel.hasSetCashierState)) {
            // 还没有挂起收银台，直接挂起
            CcUtils.showFloatingCashier(activity, viewModel)
        } else if (viewModel.cancelPayDialogDisplayed) {
            CcViewModel.fetchCashierData(2, viewModel = viewModel)
        }
        val currentPayMethodCode = viewModel.currentPayMethodLiveData.value?.currentPayMethod?.methodCode
        // For WXPAY on a cross-flag "1" order, a business error additionally shows the copy toast.
        if ((PayMethodEnum.PAY_METHOD_ENUM_WXPAY.methodCode == currentPayMethodCode) &&
            (CcUtils.getCrossFlag(viewModel) == "1")
        ) {
            CcUtils.showCopyToast()
        }
    }

    override fun onFinish() {
        super.onFinish()
        // Clears the indicator set in onStart, whatever the outcome.
        viewModel.loadingShowLiveData.value = false
    }

    override fun onStart() {
        super.onStart()
        viewModel.loadingShowLiveData.value = true
    }

    override fun onSuccess(data: PayResultModel?) {
        super.onSuccess(data)
        CashierTracker.logInfo("payLogResult response = ${GsonHelper.toJson(data)}")
        val jsonString = GsonHelper.toJsonString(data)
        val ccCurrentPayMethodModel = viewModel.currentPayMethodLiveData.value
        val methodCode = ccCurrentPayMethodModel?.currentPayMethod?.methodCode ?: ""
        CcUtils.trackCashierHttpSuccessDefault("payLogResult", jsonString, methodCode, requestStage, viewModel = viewModel)
        // A null response or a false or null isPaySuccess goes to the failure branch below.
        if (data?.isPaySuccess == true) {
            viewModel.clickItemFlag = resultFlag
            viewModel.setPayResult(
                data.resultExtra?.isJumpToSuccessPage() ?: false,
                data.resultExtra
            )
            viewModel.paySuccessTime = SystemClock.elapsedRealtime()
            CashierTracker.trackPayStage(viewModel, "paySuccess", duration = CcUtils.elapsedMillis(viewModel.totalBeginTime, viewModel.paySuccessTime))
        } else {
            if (shouldDismissLoading) {
                CcUtils.trackPaymentResultDefault(viewModel, false)
            }
            viewModel.payCallbackEndTime = SystemClock.elapsedRealtime()
            CashierTracker.trackPayStage(viewModel, "payLogResultFailed", duration = CcUtils.elapsedMillis(viewModel.totalBeginTime, viewModel.payCallbackEndTime))
            // The popup needs a response, the popup flag set by the server, and
            // crossGuidPopEnabled; otherwise cross-flag "1" orders fall to the action handling
            // below.
            if (data != null && data.resultExtra?.crossGuidModifyOrderRealNamePop == true && crossGuidPopEnabled) {
                val popUpEvent = CrossGuidRealNamePopUpEvent(data)
                // If the cashier state is not set yet, the event is kept in
                // crossGuidRealNamePopUpEventDelay instead of being posted now.
                if (viewModel.hasSetCashierState) {
                    PageEventBus.getInstanceFromOwner(activity).post(CrossGuidRealNamePopUpEvent(data))
                } else {
                    viewModel.crossGuidRealNamePopUpEventDelay = popUpEvent
                }
            } else if (CcUtils.getCrossFlag(viewModel) == "1") {
                // This switches on the constructor value, not on the view model field that gets
                // reset below.
                when (afterRealNameAction) {
                    CcConstants.AfterCrossOrderRealNameDialogAction.CANCEL_PAY_DIALOG -> {
                        CcUtils.notifyCashierStateChanged(activity, viewModel, true, false)
                    }
                    CcConstants.AfterCrossOrderRealNameDialogAction.ERROR_TOAST -> {
                        CcUtils.showCopyToast()
                    }
                    else -> Unit
                }
                // 处理完后置空
                viewModel.afterCrossOrderRealNameDialogAction = CcConstants.AfterCrossOrderRealNameDialogAction.NOTHING
            }
            // This is the same suspend-or-refresh step as in onBzError, run after the popup or
            // action handling.
            if (!(viewModel.hasSetCashierState)) {
                // 还没有挂起收银台，直接挂起
                CcUtils.showFloatingCashier(activity, viewModel)
            } else if (viewModel.cancelPayDialogDisplayed) {
                CcViewModel.fetchCashierData(2, viewModel = viewModel)
            }
        }
    }
}
