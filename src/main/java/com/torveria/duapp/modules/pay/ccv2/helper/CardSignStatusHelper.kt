/*
 * Queries the card-center sign status after a signing step and moves the cashier flow on according
 * to the answer. fetchSignStatus stamps a start time on the shared CcViewModel and tracks the
 * request stage before issuing the query. The callback shows loading in onStart and handles a
 * business error or a success response. It then reports the outcome from onFinish. A confirmed
 * signature sets isSignSuccess and continues with paySend; an error or unconfirmed signature hides
 * loading, informs the user and brings back the floating cashier.
 */
package com.torveria.duapp.modules.pay.ccv2.helper

import android.os.SystemClock
import android.util.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.api.CardCenterApi
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.CardCenterSignStatusModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.CashierTracker
import api.model.SimpleErrorMsg

object CardSignStatusHelper {

    /**
     * Call once per query: it overwrites signQueryResultParamStart on the shared model, and every
     * duration tracked in the callbacks is measured from that value.
     */
    @JvmStatic
    fun fetchSignStatus(activity: FragmentActivity, cashierModel: CcViewModel) {
        cashierModel.isSignPending = false
        // Set by onBzError or onSuccess and read in onFinish for activation_result; if neither
        // branch assigned it, the empty initial value is what gets reported.
        var sendResult = ""
        cashierModel.signQueryResultParamStart = SystemClock.elapsedRealtime()
        val signQueryResultParamTime = cashierModel.signQueryResultParamStart
        // Gap from the user's click to this query. A clickStartTime of 0 or less yields 0, and a
        // negative gap is tracked as 0 below. For example, click 1000 and start 1350 give 350 ms.
        val sendParamsDuration = if (cashierModel.clickStartTime > 0) signQueryResultParamTime - cashierModel.clickStartTime else 0L
        CashierTracker.trackPayStage(
            cashierModel,
            "signResultRequest",
            duration = if (sendParamsDuration > 0) sendParamsDuration else 0L
        )

        // Each override calls super first, so the ToastErrorCallback base handling runs before the
        // cashier-specific steps.
        CardCenterApi.fetchCardCenterSignStatus("SETTLE_BUSINESS", 8, source = cashierModel.cashierPageType, viewHandler = object : ToastErrorCallback<CardCenterSignStatusModel>(activity) {
            override fun onStart() {
                super.onStart()
                // Only the failure paths hide this loading; on success it stays visible while
                // paySend carries the payment on.
                cashierModel.setLoadingShow(true)
            }

            override fun onBzError(errMsg: SimpleErrorMsg<CardCenterSignStatusModel>?) {
                super.onBzError(errMsg)
                val errorMsg = errMsg?.toString() ?: ""
                CcUtils.trackCashierHttpErrorDefault(
                    "card-center/getSignStatus",
                    errorMsg,
                    payWay = cashierModel.currentPayMethodModelLiveData.value?.currentPayMethod?.methodCode ?: "",
                    viewModel = cashierModel
                )
                // The failure paths keep the end time on the model, while the success branch uses
                // a local value instead.
                cashierModel.signQueryResultParamEnd = SystemClock.elapsedRealtime()
                CashierTracker.trackPayStage(
                    cashierModel,
                    "signResultFailed",
                    duration = CcUtils.elapsedMillis(
                        cashierModel.signQueryResultParamStart,
                        cashierModel.signQueryResultParamEnd
                    )
                )
                cashierModel.setLoadingShow(false)
                ToastUtils.showToast(getStringRes(R.string.du_pay_auto_gen_380))
                CashierTracker.trackWxScoreSignResult(
                    if (cashierModel.isCashier) "cashier" else "order",
                    "error",
                    GsonHelper.toJson(errMsg)
                )
                sendResult = "API_FAILURE"
                CcUtils.showFloatingCashier(activity, cashierModel)
            }

            override fun onSuccess(signStatusModel: CardCenterSignStatusModel?) {
                super.onSuccess(signStatusModel)
                CcUtils.trackCashierHttpSuccessDefault(
                    "card-center/getSignStatus",
                    GsonHelper.toJson(signStatusModel),
                    payWay = cashierModel.currentPayMethodModelLiveData.value?.currentPayMethod?.methodCode ?: "",
                    viewModel = cashierModel
                )
                // A null model counts as not signed and falls into the failure branch.
                if (signStatusModel?.isSignSuccess() == true) {
                    val signResultParamEnd = SystemClock.elapsedRealtime()
                    CashierTracker.trackPayStage(
                        cashierModel,
                        "signResultSuccess",
                        duration = CcUtils.elapsedMillis(
                            cashierModel.signQueryResultParamStart,
                            signResultParamEnd
                        )
                    )
                    // Set before paySend, so any read of isSignSuccess during that call already
                    // sees true.
                    cashierModel.isSignSuccess = true
                    cashierModel.paySend()
                    CashierTracker.trackWxScoreSignResult(
                        if (cashierModel.isCashier) "cashier" else "order",
                        "success",
                        ""
                    )
                    sendResult = "SUCCEEDED"
                } else {
                    cashierModel.signQueryResultParamEnd = SystemClock.elapsedRealtime()
                    CashierTracker.trackPayStage(
                        cashierModel,
                        "signResultFailed",
                        duration = CcUtils.elapsedMillis(
                            cashierModel.signQueryResultParamStart,
                            cashierModel.signQueryResultParamEnd
                        )
                    )
                    cashierModel.setLoadingShow(false)
                    // Only the AB value "1" for 573_prePay_retainPop notifies the cashier state
                    // change in place of the toast; any other value, including the default "0",
                    // shows the toast.
                    val needToShowCashier = AbTestManager.getStringValue("573_prePay_retainPop", "0") == "1"
                    if (needToShowCashier) {
                        CcUtils.notifyCashierStateChanged(activity, cashierModel, needToShowCashier, true)
                    } else {
                        ToastUtils.showToast(getStringRes(R.string.du_pay_auto_gen_380))
                    }
                    CashierTracker.trackWxScoreSignResult(
                        if (cashierModel.isCashier) "cashier" else "order",
                        "failed",
                        ""
                    )
                    sendResult = "FAILED"
                    CcUtils.showFloatingCashier(activity, cashierModel)
                }
            }

            override fun onFinish() {
                super.onFinish()
                val orderId = cashierModel.resolveOrderKey()
                // The first match wins: trade finance gives 7, instalment 8, cashier 5 with
                // silentPay or 2 without, paySource 4 gives 9, and anything else 6. For example, a
                // plain cashier with silentPay true reports 5.
                val payPageType = if (cashierModel.isTradeFinance) {
                    "7"
                } else if (cashierModel.isInstalmentFlow) {
                    "8"
                } else {
                    if (cashierModel.isCashier) {
                        if (cashierModel.silentPay) "5" else "2"
                    } else if (cashierModel.paySource == 4) {
                        "9"
                    } else {
                        "6"
                    }
                }
                val payMethodModel = cashierModel.findPayMethod(PayMethodEnum.PAY_METHOD_ENUM_WX_SCORE_PAY)
                // Uses the WX score method's amount when the cashier lists that method, otherwise
                // the whole order amount.
                val price = if (payMethodModel != null) payMethodModel.realPayAmount else cashierModel.orderAmount
                val methodCode = PayMethodEnum.PAY_METHOD_ENUM_WX_SCORE_PAY.methodCode
                val signStatus = sendResult
                val behaviorId = cashierModel.behaviorId
                val bizOrderId = cashierModel.bizOrderId


                val map = ViewHelper.createArrayMap(
                    8,
                    "order_id", orderId,
                    "pay_page_type", payPageType
                )
                map["price"] = price
                map["method_code"] = methodCode
                map["activation_result"] = signStatus // 签约结果：SUCCEEDED 签约成功；FAILED 签约失败；API_FAILURE 接口请求失败
                map["behavior_id"] = behaviorId
                map["biz_order_id"] = bizOrderId
                // Kept in onFinish rather than in each result branch, so a single event carries
                // whichever outcome was recorded.
                SensorTracker.track(
                    "finance_app_click",
                    "400002",
                    "8854",
                    map
                )
            }
        })
    }
}
