/*
 * Handles the response of the cashier's risk-verification request, using the shared CcViewModel
 * for all state. onStart and onFinish switch the view model's loading flag on and off around the
 * request. A business error is logged and tracked against the payment/pay/verifyRisk path, then
 * either refreshes the cashier data or shows the floating cashier. A success reads the earlier
 * send result cached in sendResultLiveData. Depending on the target pay method, it then pays with
 * the selected card, pays with a pending bank card, enters the biometric branch or opens password
 * entry.
 */
package com.torveria.duapp.modules.pay.ccv2

import android.util.ArrayMap
import androidx.appcompat.app.AppCompatActivity
import api.model.SimpleErrorMsg
import app.log2.AppLogger
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.CashierTracker

/**
 * 风控验证请求回调
 *
 * @param activity 页面上下文
 * @param viewModel ViewModel 引用
 * @param payMethod 目标支付方式
 * @param businessCode 业务编码
 */
class VerifyLiveRiskCallback(
    private val activity: AppCompatActivity,
    private val viewModel: CcViewModel,
    private val payMethod: PayMethodEnum,
    private val businessCode: String?
) : ToastErrorCallback<String>(viewModel) {

    /**
     * Each override calls super first, then adds its own logging and state changes.
     */
    override fun onBzError(error: SimpleErrorMsg<String>?) {
        super.onBzError(error)
        CashierTracker.logInfo(
            "CcViewModel, verifyLiveRisk, onBzError, code = ${error?.code}, msg = ${error?.msg}, isCashierShowing = ${viewModel.isCashierShowing}"
        )
        CashierTracker.logError("verifyRisk request error, ${GsonHelper.toJson(error)}")

        // The method code comes from the currently selected pay method and is sent empty when none
        // is set.
        CcUtils.trackCashierHttpErrorDefault(
            "payment/pay/verifyRisk",
            error?.toString() ?: "",
            viewModel.cashierPayMethodLiveData.value?.currentPayMethod?.methodCode ?: "",
            businessCode,
            viewModel
        )

        // With the cashier on screen, the data is fetched again only in the bind-card-and-pay
        // case, which is recognised by a bank card token; otherwise the screen is left as it is.
        // With no cashier showing, the floating cashier is brought up.
        if (viewModel.isCashierShowing) {
            if (viewModel.hasBankCardToken()) {
                CashierTracker.logInfo(
                    "CcViewModel, verifyLiveRisk, onBzError, 绑卡并支付流程失败，刷新收银台"
                )
                viewModel.fetchCashierData()
            }
        } else {
            CashierTracker.logInfo(
                "CcViewModel, verifyLiveRisk, onBzError, 尝试显示浮层收银台"
            )
            CcUtils.showFloatingCashier(
                activity,
                viewModel
            )
        }
    }

    override fun onFinish() {
        super.onFinish()
        AppLogger.info("CashierTrackLog: CcViewModel, verifyLiveRisk, onFinish, 风控验证完成")
        viewModel.loadingShowLiveData.value = false
    }

    override fun onStart() {
        super.onStart()
        AppLogger.info("CashierTrackLog: CcViewModel, verifyLiveRisk, onStart, 开始验证风控")
        // Set true here and back to false in onFinish, so the loading state covers the whole
        // request.
        viewModel.loadingShowLiveData.value = true
    }

    override fun onSuccess(data: String?) {
        super.onSuccess(data)
        CashierTracker.logInfo("CcViewModel, verifyLiveRisk, onSuccess, 风控验证成功")
        CashierTracker.logInfo("verifyRisk response = ${GsonHelper.toJson(data)}")
        // Without a cached send result there is no card id or extra data to use, so the success
        // handling stops here.
        val sendResultModel =
            viewModel.sendResultLiveData.value?.dataOrNull() ?: return
        when (payMethod) {
            // A bank-card sign-pay flow pays with the selected card, without an agreement id and
            // without biometrics.
            PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY -> {
                viewModel.payWithSelectedCard(
                    activity = activity,
                    agreementId = null,
                    bioPay = false
                )
            }
            // JW pay needs no follow-up here.
            PayMethodEnum.PAY_METHOD_ENUM_JWPAY -> {}
            else -> {
                // A non-empty pendingCardId leads to a bank card payment. The card id comes from
                // the send result, or is empty if absent, and pendingCardId is passed as the card
                // name.
                if (viewModel.pendingCardId.isNotEmpty()) {
                    viewModel.payWithBankCard(
                        activity = activity,
                        cardId = sendResultModel.cardId ?: "",
                        cardName = viewModel.pendingCardId
                    )
                } else {
                    // The send result's extra field decides whether biometric payment is offered.
                    if (CcViewModel.isSupportBioPay(sendResultModel.extra)) {
                        CashierTracker.logInfo(
                            "风控人脸校验后使用指纹支付"
                        )
                        // Handles a biometric outcome. True pays with the selected card token as a
                        // bio payment, and false falls back to password entry. Both outcomes are
                        // then reported to the sensor tracker and to CashierTracker, with the
                        // message as the abnormal cause.
                        fun onBioResult(
                            result: Boolean,
                            code: Int?,
                            msg: CharSequence
                        ) {
                            if (result) {
                                AppLogger.info("CashierTrackLog: 生物识别成功，进行confirmPay支付")
                                viewModel.payWithSelectedCard(
                                    activity = activity,
                                    agreementId = viewModel.selectedCardToken,
                                    bioPay = true
                                )

                            } else {
                                AppLogger.info("CashierTrackLog: 生物识别失败，降级密码支付")
                                viewModel.showPasswordPay(activity)
                            }
                            // 神策埋点
                            val pageType = when {
                                // The first match wins. A bank-card sign flow gives 7 even when
                                // the cashier is showing. A showing cashier gives 5 in floating
                                // mode and 2 otherwise. With no cashier showing, paySource 4 gives
                                // 9 and anything else gives 6.
                                viewModel.isBankCardSignFlow -> "7"
                                viewModel.isJwPayFlow -> "8"
                                viewModel.isCashierShowing -> {
                                    if (viewModel.isFloatingMode) "5"
                                    else "2"
                                }
                                else -> {
                                    if (viewModel.getPaySource() == 4) "9"
                                    else "6"
                                }
                            }
                            // The method code is read again from the cached send result and sent
                            // as an empty string when it is missing.
                            val methodCode = viewModel.sendResultLiveData.value
                                ?.dataOrNull()?.methodCode ?: ""
                            val status = if (result) "成功" else "失败"
                            val abnormalCause = msg.toSafeString()
                            val params: ArrayMap<Any?, Any?> = ViewHelper.createArrayMap(
                                8,
                                "pay_page_type", pageType,
                                "method_code", methodCode
                            )
                            // The map starts with the page type and method code; the bio enable
                            // type, the status text and the cause are added before the click event
                            // is sent.
                            params.put("bio_enable_type", "1")
                            params.put("bio_verify_status", status)
                            params.put("bio_verify_abnormal_cause", abnormalCause)
                            SensorTracker.track(
                                "finance_app_click",
                                "400002",
                                "8697",
                                params
                            )
                            // 生物验证结果上报
                            CashierTracker.trackBioResult(
                                viewModel,
                                result,
                                msg.toSafeString()
                            )
                        }
                        onBioResult(false, 0, "不支持生物识别")
                        // The exposure event uses the same page type rules but carries only the
                        // bio enable type in addition to the page type and method code.
                        val pageType = when {
                            viewModel.isBankCardSignFlow -> "7"
                            viewModel.isJwPayFlow -> "8"
                            viewModel.isCashierShowing -> {
                                if (viewModel.isFloatingMode) "5"
                                else "2"
                            }
                            else -> {
                                if (viewModel.getPaySource() == 4) "9"
                                else "6"
                            }
                        }
                        val methodCode = viewModel.sendResultLiveData.value
                            ?.dataOrNull()?.methodCode ?: ""
                        val params: ArrayMap<Any?, Any?> = ViewHelper.createArrayMap(
                            8,
                            "pay_page_type", pageType,
                            "method_code", methodCode
                        )
                        params.put("bio_enable_type", "1")
                        SensorTracker.track(
                            "finance_app_exposure",
                            "400002",
                            "8697",
                            params
                        )
                    } else {
                        // Without biometric support the user goes straight to password entry.
                        CashierTracker.logInfo("输入交易密码支付")
                        viewModel.showPasswordPay(activity)
                    }
                }
            }
        }
    }
}
