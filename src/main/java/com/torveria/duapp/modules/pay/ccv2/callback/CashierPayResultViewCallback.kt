/*
 * Drives the cashier's success path: when the view model's biometric-check live data emits true,
 * it either shows a biometric-pay opening dialog or goes straight to handlePaySuccess. When the
 * dialog is shown, handlePaySuccess runs from its resultCallback instead. handlePaySuccess records
 * timing metrics, routes the user to a follow-up page, sets the activity result and posts success
 * and close events. All state is read from and written to the view model inherited from
 * CashierBaseViewCallback, including payResultTime and payResultHandled, which are written before
 * the page events go out.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import events.CashierCloseEvent
import events.CashierPayResultEvent2
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.api.loadResultData
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.model.BuyPaySuccess
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.dialog.BiometricPayOpenDialog
import com.torveria.duapp.modules.pay.util.CashierTracker
import com.torveria.duapp.modules.router.model.CashierPayResultCode
import com.torveria.duapp.modules.router.model.CashierPayResultModel
import app.router.RouterHelper
import app.safety.SafetyUtil
import org.greenrobot.eventbus.EventBus

class CashierPayResultViewCallback(activity: AppCompatActivity) :
    CashierBaseViewCallback(activity) {
    override fun onCreate(bundle: Bundle?) {
        // Only a true emission proceeds, and only while the activity passes SafetyUtil's object
        // check; false, or an activity that fails the check, does nothing here.
        viewModel.bioPayCheckLiveData.observeSafely(this) {
            if (!SafetyUtil.isObjectSafe(activity) || !it) return@observeSafely
            // A guide in resultExtra is filled with the payment number, the pay log number from
            // the last pay-send result and the current method code, then parcelled into the dialog
            // under key_model.
            val bioPayGuide = viewModel.resultExtra?.bioPayGuide
            if (bioPayGuide != null) {
                bioPayGuide.paymentNo = viewModel.paymentNo
                bioPayGuide.payLogNum = viewModel.paySendLiveData.value?.loadResultData<PaySendModel>()?.payLogNum
                bioPayGuide.methodCode = viewModel.currentPayMethodLiveData.value?.currentPayMethod?.methodCode
                val biometricPayOpenDialog = BiometricPayOpenDialog()
                // The dialog is not cancelable, so success handling here waits for its
                // resultCallback.
                biometricPayOpenDialog.isCancelable = false
                val args = Bundle()
                args.putParcelable("key_model", bioPayGuide)
                biometricPayOpenDialog.arguments = args
                biometricPayOpenDialog.resultCallback = {
                    handlePaySuccess(this)
                }
                biometricPayOpenDialog.show(activity.supportFragmentManager, null)
            } else {
                //正式弹出支付结果页面
                handlePaySuccess(this)
            }
        }

    }

    private fun handlePaySuccess(callback: CashierPayResultViewCallback) {
        val currentPayMethod = callback.viewModel.currentPayMethodLiveData.value?.currentPayMethod?.methodCode ?: ""
        val payMethodName = CcUtils.getPayMethodName(callback.viewModel)
        val crossFlag = CcUtils.getCrossFlag(callback.viewModel)
        // One elapsedRealtime reading serves as payResultTime for the tracker map and as the end
        // point of totalTime below, so both metrics use the same instant.
        val now = SystemClock.elapsedRealtime()
        callback.viewModel.payResultTime = now
        // Each LongN entry is a difference of view-model timestamps turned into a string; for
        // example, payStartTime 1500 and openTime 1000 give Long1 "500".
        val mapOf = mapOf(
            "Long1" to "${callback.viewModel.payStartTime - callback.viewModel.openTime}",
            "Long2" to "${0 - callback.viewModel.resetTime}",
            "Long3" to "${callback.viewModel.createOrderEndTime - callback.viewModel.createOrderStartTime}",
            "Long4" to "${callback.viewModel.payRequestEndTime - callback.viewModel.payStartTime}",
            "Long5" to "${callback.viewModel.payResultTime - callback.viewModel.payRequestEndTime}",
            "String1" to (callback.viewModel.paySendLiveData.value?.loadResultData<PaySendModel>()?.payLogNum ?: ""),
            "String2" to (callback.viewModel.currentPayMethodLiveData.value?.currentPayMethod?.methodCode ?: ""),
            "String3" to (cashierPageType(callback.viewModel)),
            "String4" to "0"
        )
        // The event name depends on whether the cashier page was shown.
        CashierTracker.trackEvent(
            if (callback.viewModel.isCashierShown) "mall_cashier_pay_all_time" else "mall_cashier_pay_success_time_all",
            mapOf
        )

        val paymentNo = callback.viewModel.paymentNo
        // With startRealtime 10000 and now 13250, String3 is logged as "3250".
        val totalTime = now - callback.viewModel.startRealtime
        BM.mall().logMap(
            "mall_cashier_pay_success_time",
            mapOf(
                "String1" to currentPayMethod,
                "String2" to (paymentNo ?: ""),
                "String3" to "$totalTime",
                "String4" to cashierPageType(callback.viewModel)
            )
        )
        CcUtils.trackPaymentResultDefault(callback.viewModel, true, null)
        // A configured jumpAfterPayUrl takes precedence over every other destination, and in that
        // branch no BuyPaySuccess is posted on the global EventBus.
        if (callback.viewModel.jumpAfterPayUrl.isNotEmpty()) {
            CashierTracker.logInfo("支付成功，跳转配置的页面 = ${callback.viewModel.jumpAfterPayUrl}")
            RouterHelper.openUrlInActivity(callback.activity, callback.viewModel.jumpAfterPayUrl)
        } else {
            CashierTracker.logInfo(
                "支付成功，跳转支付成功页，传参 = ${
                    GsonHelper.toJson(
                        mapOf(
                            "orderNum" to callback.viewModel.orderNum,
                            "productId" to callback.viewModel.spuId,
                            "" to callback.viewModel.skuId,
                            "payLogNum" to ((callback.viewModel.paySendLiveData.value?.loadResultData<PaySendModel>()?.payLogNum ?: "").ifEmpty { callback.viewModel.payLogNumFallback }),
                            "pageSource" to callback.viewModel.pageSource,
                            "payType" to callback.payType,
                            "payTypeId" to callback.viewModel.payTypeId,
                            "mergeType" to callback.viewModel.mergeType,
                            "multiOrderNum" to callback.viewModel.multiOrderNum,
                            "orderConfirmParams" to callback.viewModel.orderConfirmParams,
                            "paymentNo" to callback.viewModel.paymentNo,
                            "methodCode" to currentPayMethod,
                            "methodName" to payMethodName,
                            "payOrderType" to crossFlag,
                            "handlePayResultSelf" to callback.viewModel.handlePayResultSelf
                        )
                    )
                }"
            )
            // When handlePayResultSelf is set, no page is opened here and only BuyPaySuccess is
            // posted.
            if (!callback.viewModel.handlePayResultSelf) {
                // Checks run in order, and the first match wins: gift order, then resultExtra's
                // order-detail flag, then its custom URL, else the generic success page. The gift
                // branch opens order detail with showShareGiftCard true and resultPageName as the
                // source, then posts BuyPaySuccess.
                if (callback.viewModel.isGiftOrder) {
                    //跳订单详情页
                    MallRouteNavigator.openOrderDetail(
                        callback.activity,
                        callback.viewModel.orderNum,
                        sourceName = callback.viewModel.resultPageName,
                        extraMap = hashMapOf("showShareGiftCard" to true, "paymentNo" to callback.viewModel.paymentNo)
                    )
                    //发出支付成功事件
                    EventBus.getDefault().post(BuyPaySuccess())
                } else if (callback.viewModel.resultExtra?.isJumpToOrderDetail() == true) {
                    //发出支付成功事件
                    EventBus.getDefault().post(BuyPaySuccess())
                    // Here the success event is posted before navigation, and the share-gift card
                    // is turned off.
                    MallRouteNavigator.openOrderDetail(
                        callback.activity,
                        callback.viewModel.orderNum,
                        extraMap = hashMapOf("showShareGiftCard" to false, "paymentNo" to callback.viewModel.paymentNo)
                    )
                } else if (callback.viewModel.resultExtra?.isJumpToCustomUrl() == true) {
                    //发出支付成功事件
                    EventBus.getDefault().post(BuyPaySuccess())
                    CashierTracker.logInfo("支付成功，跳转自定义路由 = ${callback.viewModel.resultExtra?.jumpPageUrl}")
                    // A null jumpPageUrl is passed as an empty string.
                    RouterHelper.openUrlInActivity(callback.activity, callback.viewModel.resultExtra?.jumpPageUrl ?: "")
                } else {
                    // This branch posts no BuyPaySuccess. The pay log number prefers the pay-send
                    // result and falls back to payLogNumFallback when it is missing or empty.
                    // Extra order details travel as one JSON string.
                    MallRouteNavigator.openPaySuccessPage(
                        callback.activity,
                        callback.viewModel.orderNum,
                        callback.viewModel.spuId,
                        callback.viewModel.skuId,
                        (callback.viewModel.paySendLiveData.value?.loadResultData<PaySendModel>()?.payLogNum
                            ?: "").ifEmpty { callback.viewModel.payLogNumFallback },
                        callback.viewModel.pageSource,
                        callback.payType,
                        callback.viewModel.payTypeId,
                        callback.viewModel.mergeType,
                        callback.viewModel.multiOrderNum,
                        callback.viewModel.orderConfirmParams,
                        callback.viewModel.paymentNo,
                        callback.viewModel.payChannel.toString(),
                        GsonHelper.toJson(
                            mapOf(
                                "orderAmount" to callback.viewModel.cashierModelLiveData.value?.payAmount,
                                "jumpToSuccessPage" to callback.viewModel.jumpToSuccessPage,
                                "isLargePriceOrder" to callback.viewModel.isLargePriceOrder,
                                "sourceNameWhenPaySuccess" to callback.viewModel.resultPageName,
                                "jumpPageTransParams" to callback.viewModel.resultExtra?.jumpPageTransParams
                            )
                        ),
                        currentPayMethod,
                        payMethodName,
                        crossFlag,
                        tradeStrategyId = callback.viewModel.tradeStrategyId,
                        cashierStrategyId = callback.viewModel.strategyId

                    )
                }
            } else {
                //发出支付成功事件
                EventBus.getDefault().post(BuyPaySuccess())
            }
        }
        //返回支付结果
        callback.activity.setResult(
            Activity.RESULT_OK, Intent().putExtra(
                "isGiftOrder",
                callback.viewModel.isGiftOrder || callback.viewModel.resultExtra?.isJumpToOrderDetail() == true
            )
        )
        // The activity result set just above is RESULT_OK on every route. Its isGiftOrder extra is
        // true for gift orders or order-detail jumps.
        CcUtils.trackPaySuccess(callback.viewModel, null)
        // The flag is set before the result and close events are posted on the page bus.
        callback.viewModel.payResultHandled = true
        // The success result is posted before CashierCloseEvent, so receivers get the success code
        // first.
        PageEventBus.getInstanceFromOwner(callback.activity)
            .post(CashierPayResultEvent2(CashierPayResultModel(resultCode = CashierPayResultCode.RESULT_CODE_SUCCESS.code)))
        PageEventBus.getInstanceFromOwner(callback.activity).post(CashierCloseEvent())
    }

    //收银台样式，用于埋点
    private fun cashierPageType(model: CcViewModel?): String {
        // The checks run in priority order, so a page-dialog-style model reports page_dialog_style
        // even if it is also small or shown. A shown floating cashier splits on whether the order
        // exists; floating with no created order gives floating_no_order.
        return if (model == null) {
            "unknown"
        } else if (model.isPageDialogStyle) {
            "page_dialog_style"
        } else if (model.isSmallCashier) {
            "small_cashier"
        } else if (model.isCashierShown) {
            if (model.isFloatingStyle) {
                if (model.isOrderCreated) "floating_order_created" else "floating_no_order"
            } else {
                "cashier_page"
            }
        } else {
            "no_cashier"
        }
    }

    /**
     * Resolves the statistics pay type in priority order: WeChat mini pay first, then the pay-send
     * response's method code when the method is fixed, otherwise the current method's value, with
     * 0 when that is absent.
     */
    val payType: Int
        get() {
            if (viewModel.isWxMiniPay){
                return PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY.staticsPayType
            }
            val paySendModel = viewModel.paySendLiveData.value?.loadResultData<PaySendModel>()
            val methodCode = paySendModel?.methodCode
            //指定支付方式时，以支付请求返回的支付方式为准
            if (viewModel.isPayMethodFixed && !methodCode.isNullOrEmpty() ){
                // A code with no matching enum entry yields 0 rather than falling through to the
                // current method.
                return PayMethodEnum.values().find { it.methodCode == methodCode }?.staticsPayType ?: 0
            }
            return viewModel.currentPayMethodLiveData.value?.currentPayMethod?.staticsPayType ?: 0
        }
}
