package com.torveria.duapp.modules.pay.util

import android.util.ArrayMap
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.NumberUtils
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import app.log2.AppLogger

/**
 * Reporting helpers for cashier events. Most nullable inputs are replaced with "" before
 * reporting; fields left nullable are passed through as null.
 */
object CashierTracker {

    /**
     * Reports the pay click even when no pay method, error code or pay-send data exists; those
     * fields fall back to 0 or "" instead of skipping the event.
     */
    @JvmStatic
    fun trackTradeOrderPayClick(
        model: CcViewModel,
        payErrorCode: Int?,
        payErrorMessage: String?
    ) {
        val skuId = model.skuId
        val orderId = model.orderId
        val payMethod = model.currentPayMethodLiveData.value?.currentPayMethod
        val paymentMethod = NumberUtils.intOrZero(
            payMethod?.staticsPayType
        )
        val spuId = model.spuId
        val payPageType = CcUtils.getPayChannelCode(model)
        val reason = payErrorMessage ?: ""
        val errorCode = NumberUtils.intOrZero(
            payErrorCode
        )
        val methodCode = payMethod?.methodCode ?: ""
        val methodTitle = CcUtils.getPayMethodName(model)
        val payOrderType = CcUtils.getCrossFlag(model)
        val typeId = model.typeId
        val tradeStrategyId = model.tradeStrategyId
        val cashierStrategyId = model.strategyId
        val value = model.paySendLiveData.value
        // Before any pay-send result arrives the value is null, so pay_log_num is reported as "".
        val paySendModel = value?.dataOrNull()
        val payLogNum = paySendModel?.payLogNum ?: ""

        SensorTracker.track(
            "trade_order_pay_click",
            "400002",
            "4528",
            ArrayMap<String, Any?>(8).apply {
                put("sku_id", skuId)
                put("order_id", orderId)
                put("payment_method", paymentMethod)
                put("spu_id", spuId)
                put("pay_page_type", payPageType)
                put("reason", reason)
                put("error_code", errorCode)
                put("method_code", methodCode)
                put("method_title", methodTitle)
                put("pay_order_type", payOrderType)
                put("type_id", typeId)
                put("trade_strategy_id", tradeStrategyId)
                put("cashier_strategy_id", cashierStrategyId)
                put("pay_log_num", payLogNum)
            }
        )
    }

    /**
     * Every report routed through here is also written to the app log as JSON. Methods that call
     * BM.mall().report directly are reported but not logged.
     */
    @JvmStatic
    fun trackEvent(section: String, extras: Map<String, String?>) {
        BM.mall().report(section, extras)
        logInfo("section = $section, extras = ${GsonHelper.toJson(extras)}")
    }

    fun trackBioOpenStage(
        errorMsg: String,
        result: String,
        verifyType: String,
        payParameter: String?
    ) {
        // The String1..String4 keys are positional, so swapping arguments changes what each report
        // column means.
        trackEvent(
            "mall_cashier_pay_bio_open_stage", mapOf(
                "String1" to errorMsg,
                "String2" to result,
                "String3" to verifyType,
                "String4" to payParameter
            )
        )
    }

    fun trackAlipayError(
        code: String?,
        reason: String?,
        subCode: String?,
        subReason: String?,
        memo: String?,
        viewModel: CcViewModel?
    ) {
        // The first matching flag wins: page-dialog style outranks small cashier, and the floating
        // and order flags are only read once the cashier is shown. The same ladder is repeated in
        // several methods; keep them identical so scene values compare across events.
        val scene = when {
            viewModel == null -> "unknown"
            viewModel.isPageDialogStyle -> "page_dialog_style"
            viewModel.isSmallCashier -> "small_cashier"
            viewModel.isCashierShown -> {
                when {
                    !viewModel.isFloating -> "cashier_page"
                    viewModel.isOrderCreated -> "floating_order_created"
                    else -> "floating_no_order"
                }
            }

            else -> "no_cashier"
        }
        trackEvent(
            "mall_cashier_alipay_error", mapOf(
                "String1" to code,
                "String2" to reason,
                "String3" to (subCode ?: ""),
                "String4" to (subReason ?: ""),
                "String5" to scene,
                "String6" to memo,
                "String7" to (
                        viewModel?.currentPayMethodLiveData?.value?.currentPayMethod?.methodCode ?: ""
                        ),
                "String8" to (
                        viewModel?.paySendLiveData?.value?.dataOrNull()?.payLogNum ?: ""
                        )
            )
        )
    }

    fun trackBioResult(viewModel: CcViewModel?, result: Boolean, errorMsg: String?) {
        trackEvent(
            "mall_cashier_pay_bio_result", mapOf(
                "String1" to (viewModel?.currentPayMethodLiveData?.value?.currentPayMethod?.methodCode ?: ""),
                "String2" to when {
                    // A null view model reports "no"; every other branch reports a numeric scene
                    // code.
                    viewModel == null -> "no"
                    viewModel.isSmallCashier -> "7"
                    viewModel.isDialogCashier -> "8"
                    viewModel.isCashierShown -> when {
                        !viewModel.isFloating -> "2"
                        else -> "5"
                    }

                    // paySource 4 is reported as "9" only when none of the cashier flags above
                    // match.
                    viewModel.paySource == 4 -> "9"
                    else -> "6"
                },
                "String3" to if (result) "success" else "failed",
                "String4" to errorMsg
            )
        )
    }

    /**
     * Sent directly, so this report is not copied to the app log.
     */
    fun trackDupaySupplement(callBackResult: String) {
        BM.mall().report("cashier_dupay_supplement", mapOf("String1" to callBackResult))
    }

    @JvmStatic
    fun trackHttpResponse(
        viewModel: CcViewModel?,
        requestBody: String?,
        statusCode: String?,
        responseBody: String?,
        errorMsg: String?
    ) {
        // Request and response bodies are reported but not logged, because this call does not go
        // through trackEvent.
        BM.mall().report(
            "mall_cashier_http_response",
            mapOf(
                "String1" to requestBody,
                "String2" to statusCode,
                "String3" to responseBody,
                "String4" to (errorMsg ?: ""),
                "String5" to when {
                    viewModel == null -> "unknown"
                    viewModel.isPageDialogStyle -> "page_dialog_style"
                    viewModel.isSmallCashier -> "small_cashier"
                    viewModel.isCashierShown -> {
                        when {
                            !viewModel.isFloating -> "cashier_page"
                            viewModel.isOrderCreated -> "floating_order_created"
                            else -> "floating_no_order"
                        }
                    }

                    else -> "no_cashier"
                }
            )
        )
    }

    /**
     * Only the "paySuccess" stage gets a cost time. Every other stage reports 0 for Long2.
     */
    @JvmStatic
    fun trackPayStage(
        viewModel: CcViewModel, stage: String, errorMsg: String? = null,
        duration: Long = 0,
        payHandleType: String? = null, submitPayType: String? = null,
        payMethodCode: String? = null, resultCode: String? = null,
        isHapticFeedback: Boolean? = null
    ) {
        // All extra fields are packed into one JSON string for String4. A null and a false
        // isHapticFeedback both become "0".
        val ext = mapOf(
            "errorMsg" to errorMsg,
            "payHandleType" to payHandleType,
            "submitPayType" to submitPayType,
            "isAlipayMini" to viewModel.isMiniAppCallSdk,
            "resultCode" to resultCode,
            "isHapticFeedback" to if (isHapticFeedback == true) "1" else "0"
        )
        val extString = GsonHelper.toJson(ext)
        var costTime = 0L
        if (stage == "paySuccess") {
            // Time runs from the pay click when one was recorded, otherwise from page creation.
            // For example, click 1000 and success 3500 give 2500. Zero or negative results are
            // reported as 0.
            costTime = if (viewModel.payClickTime > 0) {
                viewModel.paySuccessTime - viewModel.payClickTime
            } else {
                viewModel.paySuccessTime - viewModel.pageCreateTime
            }
        }
        // An explicit payMethodCode wins. A null or empty one falls back to the method currently
        // selected in the view model.
        trackEvent(
            "mall_cashier_pay_stage", mapOf(
                "String1" to (
                        if (payMethodCode.isNullOrEmpty()) {
                            viewModel.currentPayMethodLiveData.value?.currentPayMethod?.methodCode ?: ""
                        } else {
                            payMethodCode
                        }
                        ),
                "String2" to stage,
                "String3" to when {
                    // The same numeric codes as trackBioResult, without a null branch because
                    // viewModel is non-null here.
                    viewModel.isSmallCashier -> "7"
                    viewModel.isDialogCashier -> "8"
                    viewModel.isCashierShown -> when {
                        !viewModel.isFloating -> "2"
                        else -> "5"
                    }

                    viewModel.paySource == 4 -> "9"
                    else -> "6"
                },
                "String4" to (extString),
                "Long1" to duration.toString(),
                "Long2" to (if (costTime > 0) costTime else 0).toString(),
                "Int1" to "3"
            )
        )
    }

    /**
     * The Java callers' form: every argument given, the last (flags) naming those left at their
     * defaults, which the callers pass as null or 0 anyway.
     */
    @JvmStatic
    fun trackPayStage(
        viewModel: CcViewModel, stage: String, errorMsg: String?, duration: Long,
        payHandleType: String?, submitPayType: String?, payMethodCode: String?, resultCode: String?,
        isHapticFeedback: Boolean?, @Suppress("UNUSED_PARAMETER") flags: Int
    ) = trackPayStage(viewModel, stage, errorMsg, duration, payHandleType, submitPayType, payMethodCode, resultCode, isHapticFeedback)

    fun trackJwCache(code: Int, viewModel: CcViewModel) {
        trackEvent(
            "mall_cashier_jw_cache", mapOf(
                "String1" to code.toString(),
                "String2" to when {
                    viewModel == null -> "unknown"
                    viewModel.isPageDialogStyle -> "page_dialog_style"
                    viewModel.isSmallCashier -> "small_cashier"
                    viewModel.isCashierShown -> {
                        when {
                            !viewModel.isFloating -> "cashier_page"
                            viewModel.isOrderCreated -> "floating_order_created"
                            else -> "floating_no_order"
                        }
                    }

                    else -> "no_cashier"
                }
            )
        )
    }

    /**
     * String3 is always "0" for this event.
     */
    /**
     * A step of the biometric pay guide shown after a payment: its action, the pay method, the pay
     * log number and, for a failure, the error.
     */
    @JvmStatic
    fun trackBioPayGuide(action: String, methodCode: String, payLogNum: String, errorMsg: String?) {
        trackEvent(
            "mall_cashier_bio_pay_guide", mapOf(
                "String1" to action,
                "String2" to methodCode,
                "String3" to payLogNum,
                "String4" to errorMsg
            )
        )
    }

    fun trackAlipayOpen(rc: String?, payLogNum: String?, payMethodCode: String?) {
        trackEvent(
            "mall_cashier_alipay_open", mapOf(
                "String1" to (rc ?: ""),
                "String2" to (payLogNum ?: ""),
                "String3" to "0",
                "String4" to (payMethodCode ?: "")
            )
        )
    }

    fun trackWxpayOpen(rc: String?, payLogNum: String?) {
        // rc falls back to "", but a null payLogNum is passed through as null.
        trackEvent("mall_cashier_wxpay_open", mapOf("String1" to (rc ?: ""), "String2" to payLogNum))
    }

    fun trackPayContinuous(
        payFloor: String?,
        continuousType: String?,
        payLogNum: String?,
        orderNo: String?,
        duration: Long,
        viewModel: CcViewModel?
    ) {
        // The view model is marked before reporting. A null view model skips the mark but still
        // reports, with the scene "unknown".
        viewModel?.hasContinuousPay = true
        BM.mall().report(
            "mall_cashier_pay_continuous", mapOf(
                "String1" to payFloor,
                "String2" to continuousType,
                "String3" to (payLogNum ?: ""),
                "String4" to (orderNo ?: ""),
                "String5" to when {
                    viewModel == null -> "unknown"
                    viewModel.isPageDialogStyle -> "page_dialog_style"
                    viewModel.isSmallCashier -> "small_cashier"
                    viewModel.isCashierShown -> {
                        when {
                            !viewModel.isFloating -> "cashier_page"
                            viewModel.isOrderCreated -> "floating_order_created"
                            else -> "floating_no_order"
                        }
                    }

                    else -> "no_cashier"
                },
                "String6" to duration.toString()
            )
        )
    }

    fun trackPayTime(viewModel: CcViewModel) {
        // Nothing is reported or logged unless the cashier was shown.
        if (!viewModel.isCashierShown) {
            return
        }
        // Plain end-minus-start; for example, payStartTime 200 and payEndTime 1200 give 1000.
        val duration = viewModel.payEndTime - viewModel.payStartTime
        val interval = 0L - viewModel.intervalStartTime
        val onCreateElapsedMs = viewModel.onCreateEndTime - viewModel.onCreateStartTime
        val param = mapOf(
            "Long1" to duration.toString(),
            "Long2" to interval.toString(),
            "Long3" to onCreateElapsedMs.toString(),
            "String1" to (viewModel.paySendLiveData.value?.dataOrNull()?.payLogNum ?: ""),
            "String2" to (viewModel.currentPayMethodLiveData.value?.currentPayMethod?.methodCode ?: ""),
            "String3" to when {
                viewModel.isPageDialogStyle -> "page_dialog_style"
                viewModel.isSmallCashier -> "small_cashier"
                viewModel.isCashierShown -> {
                    when {
                        !viewModel.isFloating -> "cashier_page"
                        viewModel.isOrderCreated -> "floating_order_created"
                        else -> "floating_no_order"
                    }
                }

                else -> "no_cashier"
            }
        )
        BM.mall().report("mall_cashier_pay_time", param)
        logInfo("mall_cashier_pay_time, ${GsonHelper.toJson(param)}")
    }

    /**
     * The shared prefix lets all cashier tracking lines be filtered together in the app log.
     */
    @JvmStatic
    fun logInfo(msg: String) {
        AppLogger.info("CashierTrackLog: $msg")
    }

    /** The same cashier log line, under the name the Java callbacks use. */
    @JvmStatic
    fun log(msg: String) {
        logInfo(msg)
    }

    @JvmStatic
    fun logError(msg: String) {
        // Error messages are written at warn level under the same prefix.
        AppLogger.warn("CashierTrackLog: $msg")
    }

    @JvmStatic
    fun trackVerCodeError(
        payLogNum: String?,
        orderNo: String?,
        sessionId: String?,
        verCodeUrl: String?,
        httpCode: String?
    ) {
        BM.mall().report(
            "mall_cashier_ver_code_error", mapOf(
                "String1" to (payLogNum ?: ""),
                "String2" to (orderNo ?: ""),
                "String3" to (sessionId ?: ""),
                "String4" to (verCodeUrl ?: ""),
                "String5" to (httpCode ?: "")
            )
        )
    }

    @JvmStatic
    fun trackVerCodeErrorWithoutExtra(
        payLogNum: String?,
        orderNo: String?,
        sessionId: String?,
        httpCode: String?
    ) {
        // The verification code URL is always reported as "" from this path.
        trackVerCodeError(payLogNum, orderNo, sessionId, "", httpCode)
    }

    fun trackWxpayCallback(
        pageType: Int,
        methodCode: String?,
        code: String?,
        payLogNum: String?
    ) {
        var packageStr = payLogNum
        // bit 2 of pageType (12: the pay-score callback) reports an empty pay log number
        if ((pageType and 4) != 0) {
            packageStr = ""
        }
        // String4 is always "" for this event.
        trackEvent(
            "mall_cashier_wxpay_callback", mapOf(
                "String1" to (methodCode ?: ""),
                "String2" to (code ?: ""),
                "String3" to (packageStr ?: ""),
                "String4" to ""
            )
        )
    }

    fun trackWxpayError(
        page: String?,
        method: String?,
        code: String?,
        msg: String?,
        extraInfo: String? = "",
        viewModel: CcViewModel? = null,
        payLogNum: String? = ""
    ) {
        // page and method are passed through as given, including null.
        trackEvent(
            "mall_cashier_wxpay_error", mapOf(
                "String1" to page,
                "String2" to method,
                "String3" to (code ?: ""),
                "String4" to (msg ?: ""),
                "String5" to when {
                    viewModel == null -> "unknown"
                    viewModel.isPageDialogStyle -> "page_dialog_style"
                    viewModel.isSmallCashier -> "small_cashier"
                    viewModel.isCashierShown -> {
                        when {
                            !viewModel.isFloating -> "cashier_page"
                            viewModel.isOrderCreated -> "floating_order_created"
                            else -> "floating_no_order"
                        }
                    }

                    else -> "no_cashier"
                },
                "String6" to (extraInfo ?: ""),
                "String7" to if (payLogNum.isNullOrEmpty()) {
                    // A caller-supplied payLogNum wins. The default "" or a null one falls back to
                    // the view model's pay-send data, then to "".
                    viewModel?.paySendLiveData?.value?.dataOrNull()?.payLogNum ?: ""
                } else {
                    payLogNum
                }
            )
        )
    }

    /**
     * Sent directly, so this report is not copied to the app log.
     */
    fun trackWxScoreSignResult(signStage: String?, resultCode: String?, errMsg: String?) {
        BM.mall().report(
            "mall_cashier_wx_score_sign_result", mapOf(
                "String1" to (signStage ?: ""),
                "String2" to (resultCode ?: ""),
                "String3" to (errMsg ?: "")
            )
        )
    }
}
