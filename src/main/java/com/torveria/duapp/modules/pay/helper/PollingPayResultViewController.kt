/*
 * Polls the pay result for one payment and acts on the outcome. startPolling builds a result
 * listener, shows a loading dialog and queues the first task of a PollingPayResultExecutor keyed
 * by the pay log number. On success it records timing and tracking and copies the result extras
 * into the shared CcViewModel. When asked to, it then routes to the gift order detail, the order
 * detail, a custom URL or the pay success page, the last possibly after a biometric-pay guide
 * dialog. On failure it hands a CashierPollingResultPayFailedMsg to the SignHelperListener. The
 * loadingDialog field is shared by showLoading and dismissLoading, and the constructor flag
 * decides whether this controller closes the dialog itself.
 */
package com.torveria.duapp.modules.pay.helper

import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import app.log2.AppLogger
import app.router.RouterHelper
import events.EventDispatcher as AppEventBus
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.BuyPaySuccess
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierServicePayExtraInfoModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.router.model.PayPageTransmitParamsModel
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayImageUrls
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.dialog.BiometricPayOpenDialog
import com.torveria.duapp.modules.pay.dialog.PayLoadingDialog
import events.PaySuccessEvent

/**
 * 轮询支付结果，处理 Loading 展示及支付成功后的跳转。
 */
class PollingPayResultViewController(
    private val activity:        FragmentActivity,
    private val payParams:       PayPageTransmitParamsModel,
    private val dismissLoadingWhenDone: Boolean,
    private val payMethodCode: String?
) {

    /**
     * Set by showLoading, either to a new dialog or to one already attached under the same tag, so
     * dismissLoading can close whichever dialog is on screen.
     */
    private var loadingDialog: PayLoadingDialog? = null

    /** 开始轮询支付结果 */
    fun startPolling(
        listener: SignHelperListener,
        autoStartPaySuccessPage: Boolean,
        viewModel: CcViewModel,
    ) {
        // Serialized once and reused for the start log and for the success and failure HTTP
        // tracking calls.
        val paramsJson = GsonHelper.toJsonString(payParams)
        AppLogger.info("CashierTrackLog: PollingPayResultViewController轮询的入参 = $paramsJson")
        // Stays 0 until onRetry runs, so the durations logged in the callbacks depend on onRetry
        // being called before polling starts.
        var startTime = 0L
        val payLogNum = payParams.payLogNum ?: ""
        val resultListener = object : PollingPayResultExecutor.PollingResultListener {
            // Declared without override, so it is not a listener callback; it is reached through
            // the local object's type, as at the end of startPolling.
            fun onRetry() {
                showLoading()
                startTime = SystemClock.elapsedRealtime()
            }
            override fun onSuccess(resultData: PayResultModel) {
                val payMethodCode = payMethodCode
                // Elapsed time since onRetry. For example, a start at 1000 ms and a success at
                // 4500 ms logs "3500" as a string under Long1.
                val paymentPollingTime = SystemClock.elapsedRealtime() - startTime
                BM.mall().logMap(
                    "mall_cashier_polling_time",
                        mapOf("String1" to (payMethodCode ?: ""), "String2" to "success", "Long1" to paymentPollingTime.toString()),
                )
                CcUtils.trackPaymentResult(viewModel, true)
                AppLogger.info("CashierTrackLog: PollingPayResultViewController轮询成功，" +
                        "autoStartPaySuccessPage = $autoStartPaySuccessPage")
                CcUtils.trackCashierHttpSuccess("payment/pay/payLogResult", "success", payMethodCode, paramsJson, viewModel)
                // Evaluates to false whenever resultExtra is null, so a result without extras
                // never asks for the success page.
                viewModel.jumpToSuccessPage = resultData.resultExtra?.isJumpToSuccessPage() == true
                viewModel.resultExtra = resultData.resultExtra
                // Navigation is tried in a fixed order, gift order, then order detail, then custom
                // URL, then the success page, and only the first match runs. When the flag is
                // false, no navigation happens at all.
                if (autoStartPaySuccessPage) {
                    // Gift orders open the order detail with the share-gift-card flag set and the
                    // result page name as the source.
                    if (viewModel.isGiftOrder()) {
                        navigateToPaySuccess(
                            orderNum =  payParams.orderNum ?: "",
                            paymentNo = payParams.paymentNo ?: "",
                            sourceName = viewModel.getResultPageName(),
                            isShareGiftCard = true,
                        )
                    } else if (viewModel.resultExtra?.isJumpToOrderDetail() == true) {
                        navigateToPaySuccess(
                            orderNum =  payParams.orderNum ?: "",
                            paymentNo = payParams.paymentNo ?: "",
                            sourceName = null,
                            isShareGiftCard = false,
                        )
                    } else if (viewModel.resultExtra?.isJumpToCustomUrl() == true) {
                        // A null jumpPageUrl is passed on as an empty string by jumpToCustomRoute.
                        jumpToCustomRoute(viewModel.resultExtra?.jumpPageUrl)
                    } else {
                        // The JSON built here travels as the extras string to the success page,
                        // through the biometric guide dialog first when one is configured.
                        startPaySuccessPage(
                            viewModel,
                            GsonHelper.toJson(
                                mapOf(
                                    "jumpToSuccessPage" to (resultData.resultExtra?.isJumpToSuccessPage() == true),
                                    "orderAmount" to viewModel.cashierModel.value?.payAmount,
                                    "isLargePriceOrder" to viewModel.isLargePriceOrder,
                                    "sourceNameWhenPaySuccess" to viewModel.getResultPageName(),
                                    "jumpPageTransParams" to resultData.resultExtra?.jumpPageTransParams
                                )
                            )
                        )
                    }
                }
                // A success is reported to the listener through onSignCancelled, while a failure
                // goes through onSignResult.
                listener.onSignCancelled()
                // When the flag is false, the loading dialog stays open and the owner must call
                // dismissLoading.
                if (dismissLoadingWhenDone) { dismissLoading() }
            }
            override fun onFailed(
                errorMsg: String?,
                data: PayResultModel?
            ) {
                val payMethodCode = payMethodCode
                val paymentPollingTime = SystemClock.elapsedRealtime() - startTime
                BM.mall().logMap(
                    "mall_cashier_polling_time",
                        mapOf("String1" to (payMethodCode ?: ""), "String2" to "failed", "Long1" to paymentPollingTime.toString())
                )
                AppLogger.info(
                    "CashierTrackLog: PollingPayResultViewController轮询失败，" +
                            "autoStartPaySuccessPage = $autoStartPaySuccessPage, " +
                            "errorMsg = $errorMsg, data = ${GsonHelper.toJson(data)}"
                )
                CcUtils.trackCashierHttpError("payment/pay/payLogResult", "failed", payMethodCode, paramsJson, viewModel)
                // With a null or empty message, the user sees a string resource and the code is
                // -1. For example, a server message "timeout" is shown as-is with code -2.
                val displayMsg = if (errorMsg.isNullOrEmpty()) getStringRes(R.string.du_pay_auto_gen_423) else errorMsg
                val errorCode = if (errorMsg.isNullOrEmpty()) -1 else -2
                val errMsg = CashierPollingResultPayFailedMsg(displayMsg, errorCode, data?.tradeStatus)
                listener.onSignResult(errMsg)
                // After a failure that closes the loading, the floating cashier is shown again so
                // the user can retry payment.
                if (dismissLoadingWhenDone) {
                    dismissLoading()
                    CcUtils.showFloatingCashier(activity, viewModel)
                }
            }
        }
        // The executor receives the activity, the pay log number (empty when payParams has none)
        // and the listener above.
        val paymentPollingHelper = PollingPayResultExecutor(
            activity, payLogNum, resultListener
        )
        val logPayLogNum = payLogNum
        AppLogger.info("CashierTrackLog: $logPayLogNum")
        // Showing the loading and stamping startTime before the first poll keeps the timing logged
        // in onSuccess and onFailed measured from this point.
        resultListener.onRetry()
        // Posting the poll task queues it on the executor's handler instead of running it inline,
        // so startPolling returns before any result arrives.
        paymentPollingHelper.handler.post(paymentPollingHelper.pollTask)
    }

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun navigateToPaySuccess(orderNum: String, paymentNo: String?, sourceName: String?, isShareGiftCard: Boolean) {
        // Opens the order detail with the share flag and payment number as extra parameters, then
        // announces the payment success on the page bus.
        MallRouteNavigator.openOrderDetail(
            activity,
            orderNum,
            false,
            sourceName,
            hashMapOf("showShareGiftCard" to isShareGiftCard, "paymentNo" to paymentNo),
            3564
        )
        // Scoped to this activity's page event bus, so only listeners registered on this page
        // receive the event.
        PageEventBus.getInstanceFromOwner(activity).post(PaySuccessEvent(payMethodCode))
    }

    /**自定义路由*/
    fun jumpToCustomRoute(jumpPageUrl: String?) {
        AppLogger.info("CashierTrackLog: PollingPayResultViewController支付成功，跳转自定义路由 = $jumpPageUrl")
        RouterHelper.openUrlInActivity(activity, jumpPageUrl ?: "")
        PageEventBus.getInstanceFromOwner(activity).post(PaySuccessEvent(payMethodCode))
    }

    fun startPaySuccessPage(viewModel: CcViewModel, extras: String?){
        // A non-null guide means a biometric-pay opening dialog must come before the success
        // navigation.
        val within10YuanBioPayGuide = viewModel.resultExtra?.bioPayGuide
        if (within10YuanBioPayGuide != null) {
            AppLogger.info("CashierTrackLog: PollingPayResultViewController支付成功，bioPayGuide不为空 显示指纹支付开通引导页")
            // Fills the guide with the current payment number, the pay log number from the latest
            // pay-send result (null if it holds no data) and the selected method code, then passes
            // it to the dialog as a Parcelable under key_model.
            within10YuanBioPayGuide.paymentNo = viewModel.paymentNo
            within10YuanBioPayGuide.payLogNum = viewModel.paySendResult.value?.dataOrNull<PaySendModel>()?.payLogNum
            within10YuanBioPayGuide.methodCode = viewModel.currentPayMethodModel.value?.currentPayMethod?.methodCode
            val dialog = BiometricPayOpenDialog()
            // The dialog cannot be dismissed by back or an outside tap, so leaving it goes through
            // resultCallback, which continues to handlePaySuccessPage whatever the user chose.
            dialog.isCancelable = false
            val bundle = Bundle()
            bundle.putParcelable("key_model", within10YuanBioPayGuide)
            dialog.arguments = bundle
            dialog.resultCallback = { openBioAction ->
                AppLogger.info("CashierTrackLog: PollingPayResultViewController支付成功，bioPayGuide不为空 显示指纹支付开通引导页")
                handlePaySuccessPage(viewModel, extras)
            }
            dialog.show(activity.supportFragmentManager, null)
        }else{
            AppLogger.info("CashierTrackLog: PollingPayResultViewController支付成功，bioPayGuide为空 跳转支付成功页")
            handlePaySuccessPage(viewModel, extras)
        }
    }

    private fun handlePaySuccessPage(viewModel: CcViewModel, extras: String?){
        // Exactly one branch runs. If the view model handles results itself, only a global
        // BuyPaySuccess is posted. Otherwise a configured successJumpUrl wins over the default
        // success page.
        if (viewModel.handlePayResultSelf){
            AppLogger.info("CashierTrackLog: PollingPayResultViewController支付成功，handlePayResultSelf = true，发送BuyPaySuccess")
            AppEventBus.getInstance().post(BuyPaySuccess())
        }else if (!payParams.successJumpUrl.isNullOrEmpty()) {
            AppLogger.info("CashierTrackLog: PollingPayResultViewController支付成功，跳转配置页面SuccessJumpUrl = ${payParams.successJumpUrl ?: ""}")
            RouterHelper.openUrlInActivity(activity, payParams.successJumpUrl ?: "")
        }else{
            // The map mirrors the arguments passed to openPaySuccessPage below and is used here
            // only for the log line.
            val param = HashMap<String, Any?>()
            param["orderNum"] = payParams.orderNum ?: ""
            param["productId"] = payParams.productId ?: ""
            param["skuId"] = payParams.skuId ?: ""
            param["payLogNum"] = payParams.payLogNum ?: ""
            param["pageSource"] = payParams.pageSource
            param["payType"] = payParams.payType
            param["payTypeId"] = payParams.payTypeId
            param["mergeType"] = payParams.mergeType
            param["multiOrderNum"] = payParams.multiOrderNum ?: ""
            param["orderConfirmParams"] = payParams.orderConfirmParams ?: ""
            param["paymentNo"] = payParams.paymentNo ?: ""
            param["extras"] = extras
            param["methodCode"] = payParams.methodCode ?: ""
            param["methodName"] = payParams.methodName ?: ""
            param["payOrderType"] = payParams.payOrderType ?: ""
            param["tradeStrategyId"] = payParams.tradeStrategyId ?: ""
            param["cashierStrategyId"] = payParams.cashierStrategyId ?: ""
            AppLogger.info("CashierTrackLog: PollingPayResultViewController支付成功，跳转支付成功页，传参 = ${GsonHelper.toJson(param)}")
            MallRouteNavigator.openPaySuccessPage(
                activity,
                payParams.orderNum ?: "",
                payParams.productId ?: "",
                payParams.skuId ?: "",
                payParams.payLogNum ?: "",
                pageSource = payParams.pageSource,
                payType = payParams.payType,
                payTypeId = payParams.payTypeId,
                mergeType = payParams.mergeType,
                multiOrderNum = payParams.multiOrderNum ?: "",
                orderConfirmParams = payParams.orderConfirmParams ?: "",
                paymentNo = payParams.paymentNo ?: "",
                "",
                extras = extras,
                methodCode = payParams.methodCode ?: "",
                methodName = payParams.methodName ?: "",
                payOrderType = payParams.payOrderType ?: "",
                tradeStrategyId = payParams.tradeStrategyId ?: "",
                cashierStrategyId = payParams.cashierStrategyId ?: "",
            )
        }
        // Posted after every branch above, so each outcome of this method ends with a
        // PaySuccessEvent on the page bus.
        PageEventBus.getInstanceFromOwner(activity).post(PaySuccessEvent(payMethodCode))
    }

    /**
     * 显示支付 Loading Dialog，根据支付方式选择不同的样式
     */
    private fun showLoading() {
        AppLogger.info("CashierTrackLog: PollingPayResultViewController showLoading}")

        val payMethodCode = payMethodCode
        val isWxScoreOrAliScorePay: Boolean
        try {
            // A null or unmatched method code makes this false and selects the normal loading. If
            // reading the enums throws, the error is tracked and no loading is shown.
            isWxScoreOrAliScorePay =
                payMethodCode == PayMethodEnum.PAY_METHOD_ENUM_WX_SCORE_PAY.methodCode ||
                        payMethodCode == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_PAY_AFTER_USE.methodCode
        } catch (e: Exception) {
            CcUtils.trackCashierActivityErrorDefault(
                className = "PollingPayResultViewController",
                methodName = "showLoading",
                message = GsonHelper.toJson(e)
            )
            return
        }
        try {
            // The two styles use separate tags, so finding an existing dialog only matches the
            // style currently needed.
            val tag = if (isWxScoreOrAliScorePay) "tag_wx_score_loading" else "tag_normal_loading"
            var topPicUrl = ""
            var loadingText = ""
            val existingDialog = activity.supportFragmentManager.findFragmentByTag(tag)
            // An already attached dialog is adopted rather than shown a second time. This prevents
            // a stacked duplicate when showLoading runs again while the dialog is up.
            if (existingDialog is PayLoadingDialog) {
                loadingDialog = existingDialog
                return
            }
            if (isWxScoreOrAliScorePay) {
                // Alipay pay-after-use gets its own top image, and every other score method takes
                // the WeChat image. The loading text stays empty on this path.
                topPicUrl = if (payMethodCode == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_PAY_AFTER_USE.methodCode) {
                    PayImageUrls.ALI_SCORE_PAY_LOADING
                } else {
                    PayImageUrls.WX_SCORE_PAY_LOADING
                }
                loadingDialog = PayLoadingDialog.newInstance(loadingText, topPicUrl)
                AppLogger.info("CashierTrackLog: PollingPayResultViewController显示先用后付Loading Dialog, methodCode = $payMethodCode")
            } else {
                val extraInfo = payParams.extras ?: ""
                // The payment's extras JSON may carry a custom loading text. When the JSON parses
                // to null or has no text, the text falls back to an empty string.
                val cashierServicePayExtraInfoModel = GsonHelper.fromJson(extraInfo, CashierServicePayExtraInfoModel::class.java, "GsonHelper_fromJson")
                loadingText = cashierServicePayExtraInfoModel?.payLoadingText ?: ""
                loadingDialog = PayLoadingDialog.newInstance(loadingText, topPicUrl)
                AppLogger.info("CashierTrackLog: PollingPayResultViewController显示普通Loading Dialog")
            }
            // Any exception raised while building or showing the dialog is tracked, and polling
            // continues without a loading dialog.
            loadingDialog?.show(activity.supportFragmentManager, tag)
        } catch (e: Exception) {
            CcUtils.trackCashierActivityErrorDefault(
                className = "PollingPayResultViewController",
                methodName = "showLoading",
                message = GsonHelper.toJson(e)
            )
        }
    }
}
