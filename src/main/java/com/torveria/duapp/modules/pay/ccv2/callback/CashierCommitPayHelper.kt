/*
 * Turns a tap on the cashier's pay button into the flow for the selected pay method. commitPay
 * reads the selection from viewCallback.viewModel and stops with a toast if no valid method is
 * chosen. It then runs the pre-pay action check, the WeChat install check and the per-method
 * checks in a fixed order. The first branch that matches hands off to an executor, an API request
 * or CashierPayActionHandler and returns early. A Ref.ObjectRef payAmountId gathers the instalment
 * sku id picked along the way and is passed by reference to the pay callbacks; all other state
 * lives in the view model.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.os.SystemClock
import app.log2.AppLogger
import app.payment.CcBankCardAction
import events.CashierDismissEvent
import app.safety.SafetyUtil
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.api.CardCenterApi
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel
import com.torveria.duapp.modules.du_mall_common.oversea.api.OverseaFacade
import com.torveria.duapp.modules.pay.PayApiRequests
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CashierBottomAgreementTypeEnum
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.constants.CashierCancelPayDialogStageEnum
import com.torveria.duapp.modules.pay.ccv2.helper.CcBcPreConsultHelper
import com.torveria.duapp.modules.pay.ccv2.helper.CcPayCallbackOne
import com.torveria.duapp.modules.pay.ccv2.helper.CcPayCallbackTwo
import com.torveria.duapp.modules.pay.ccv2.helper.WxScoreSignCallback
import com.torveria.duapp.modules.pay.ccv2.model.CcCurrentPayMethodModel
import com.torveria.duapp.modules.pay.ccv2.pay.CcAliPayMiniPayExecutor
import com.torveria.duapp.modules.pay.ccv2.pay.WxMiniPayExecutor
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.helper.OverseaPayerTextCallback
import com.torveria.duapp.modules.pay.helper.TradePasswordQueryCallback
import com.torveria.duapp.modules.pay.util.CashierTracker
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlin.jvm.internal.Ref

/**
 * Holds only the view callback and the order number; every decision reads live values from
 * viewCallback.viewModel at call time.
 */
class CashierCommitPayHelper(
    @JvmField val viewCallback: CashierSubmitPayViewCallback,
    val orderNo: String?
) {
    /**
     * Reads the live data value again on each access instead of caching it; it is null until a
     * value has been set.
     */
    val cashierModel: CashierModel?
        get() {
            val cashierModel = viewCallback.viewModel.cashierModelLiveData.value as CashierModel?
            return cashierModel
        }

    /**
     * Records the cancel stage first, then posts CashierDismissEvent on the page-scoped event bus
     * of viewCallback.activity.
     */
    fun onRiskDialogCancel(){
        CashierTracker.trackPayStage(
            viewModel = viewCallback.viewModel,
            stage = "cashierRiskDialogCancel"
        )
        PageEventBus.getInstanceFromOwner(viewCallback.activity).post(CashierDismissEvent())
    }

    /**
     * Runs the checks top to bottom, and the first branch that returns decides the flow. Many
     * branches call setLoadingShow(false) before they return; the cross-order branch, the WeChat
     * score sign branch and the final showMessage branch do not.
     */
    fun commitPay() {
        CashierTracker.trackPayStage(
            viewModel = viewCallback.viewModel,
            stage = "cashierRiskDialogConfirm"
        )

        // A new handler is built on every call; a null orderNo becomes an empty string.
        val payActionHandler = CashierPayActionHandler(viewCallback, orderNo ?: "")
        val viewModel = viewCallback.viewModel

        // The safe cast yields null when the value is not a CcCurrentPayMethodModel; methodCode
        // then becomes "" and later lookups by code use that empty string.
        val currentPayMethod = (viewModel.currentPayMethodModel.value as? CcCurrentPayMethodModel)?.currentPayMethod
        val methodCode = currentPayMethod?.methodCode ?: ""
        // Only a missing value or the ERROR enum stops here. A value of another type passes this
        // guard with currentPayMethod null and goes on to the later checks.
        if (viewModel.currentPayMethodModel.value == null || currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_ERROR) {
            viewModel.setLoadingShow(false)
            AppLogger.warn("CashierTrackLog: 未选中支付方式直接提交支付")
            CcUtils.trackCashierActivityErrorDefault(
                className = "CcCommitPayCheckHelper",
                methodName = methodCode,
                message = "未选中支付方式直接提交支付",
                viewModel = viewModel
            )
            ToastUtils.showToast(getStringRes(R.string.du_pay_auto_gen_397))
            return
        }

        // Can be null for an unknown code, which makes prePayAction null and leads to the else
        // branch.
        val payMethodModel = viewModel.findPayMethodByCode(methodCode)
        // 支付前置操作
        val prePayAction = payMethodModel?.feature?.prePayAction
        // Tracked only when an action is present; the stage is recorded before the action is
        // dispatched.
        if (!prePayAction.isNullOrEmpty()) {
            CashierTracker.trackPayStage(viewModel, "prePayAction")
        }
        // Only one pre-pay action value is handled here. Null, empty and any other value go on to
        // the normal checks below.
        when (prePayAction) {
            "CROSS_ORDER_REAL_NAME_INPUT" -> {      // 跨境前置支付方式
                CashierTracker.trackPayStage(viewModel, "prePayActionRealNameInput")
                // commitPay does nothing more in this branch; payActionHandler and the activity go
                // into OverseaFacade's callback, so that callback carries the flow forward.
                OverseaFacade
                    .getOverseaPayerText(
                        listOf("borderWxInfo"),
                        OverseaPayerTextCallback(payActionHandler, viewCallback.activity)
                    )
            }

            else -> {
                AppLogger.info("CashierTrackLog: PrePayActionHelper prePayAction 无需 prePayAction = $prePayAction")

                // 以引用形式交给后续回调
                val payAmountId = Ref.ObjectRef<String>()
                // ObjectRef starts with a null element, so it is set to "" before any branch or
                // callback can read it. Later branches overwrite it, and the callbacks read
                // element when they run, so they see the last value written.
                payAmountId.element = ""

                // 微信支付前，检测是否已安装微信
                if (currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_WXPAY) {
                    // Evaluates to false when the activity is null or when creating the API or
                    // reading isWXAppInstalled throws; the exception is only printed.
                    val isInstalledWxApp = viewCallback.activity?.let {
                        var isWxInstalled = false
                        runCatching {
                            val wxApi =
                                WXAPIFactory.createWXAPI(it, "YOUR_WECHAT_APP_ID")
                            isWxInstalled = wxApi.isWXAppInstalled
                        }.onFailure {
                            it.printStackTrace()
                        }
                        return@let isWxInstalled
                    } ?: false
                    // Stops before any payment request so the user only gets the install toast.
                    if (!isInstalledWxApp) {
                        viewModel.setLoadingShow(false)
                        ToastUtils.showToast(getStringRes(R.string.du_pay_auto_gen_177))
                        return
                    }
                }

                // Both mini-pay variants share one branch and differ only in the enum passed to
                // the executor.
                val isWxMiniPay = currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY
                        || currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY_DIRECT
                // Only the friend, mini-pay, mini-app SDK and unsigned WeChat score branches
                // always return. The HBFQ branch returns only when no sku is chosen; otherwise it
                // fills payAmountId and falls through. Methods that match no branch go on to the
                // checks below. WeChat mini pay is tested before isMiniAppCallSdk, so it always
                // wins that order.
                when {
                    // 分享给微信好友
                    (currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_WXPAY_FRIEND) -> {
                        viewModel.setLoadingShow(false)
                        payActionHandler.payByWechatFriend()
                        return
                    }
                    // 小程序支付
                    isWxMiniPay -> {
                        viewModel.setLoadingShow(false)
                        // orderNo is passed as submitType and may be null here.
                        WxMiniPayExecutor(
                            activity = payActionHandler.viewCallback.activity,
                            viewModel = viewModel,
                            payMethodEnum = currentPayMethod,
                            submitType = orderNo,
                        ).pay()
                        // The alternative method consult runs after the executor starts, with the
                        // PAYMENT stage.
                        viewModel.alternativePayMethodConsult(CashierCancelPayDialogStageEnum.PAYMENT.value,
                            null
                        )
                        return
                    }
                    // Selected by a view model flag, not by currentPayMethod, so it can catch any
                    // method not handled above.
                    viewModel.isMiniAppCallSdk() -> {
                        viewModel.setLoadingShow(false)
                        CcAliPayMiniPayExecutor(
                            activity = payActionHandler.viewCallback.activity,
                            viewModel = viewModel,
                            payMethod = currentPayMethod,
                            alternativePopType = orderNo,
                        ).pay()
                        viewModel.alternativePayMethodConsult(CashierCancelPayDialogStageEnum.PAYMENT.value,
                            null
                        )
                        return
                    }
                    // 微信支付分
                    (currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_WX_SCORE_PAY) && !viewModel.isWxScoreSigned() -> {
                        CashierTracker.logInfo("微信支付分未签约，去签约")
                        val activity = payActionHandler.viewCallback.activity
                        val payMethodModel = viewModel.findPayMethod(PayMethodEnum.PAY_METHOD_ENUM_WX_SCORE_PAY)
                        // Prefers the method-specific realPayAmount and falls back to the page
                        // total only when that method is not found.
                        val amount = if (payMethodModel != null) {
                            payMethodModel.realPayAmount
                        } else {
                            viewModel.payAmount
                        }
                        val data = mapOf(
                            "amount" to amount
                        )
                        // The callback gets a JSON object with a single amount key holding the
                        // same value sent to the sign request.
                        val callbackData = GsonHelper.toJson(data)
                        // The request time is stored on the view model right before the call, and
                        // the signRequest stage is tracked with a duration of 0.
                        viewModel.signRequestTime = SystemClock.elapsedRealtime()
                        CashierTracker.trackPayStage(
                            viewModel = viewModel,
                            stage = "signRequest",
                            duration = 0L
                        )
                        CardCenterApi.fetchCardCenterSign(
                            amount = amount,
                            businessCode = "SETTLE_BUSINESS",
                            signScene = 8,
                            source = viewModel.getCashierPageType(),
                            callback = WxScoreSignCallback(activity, viewModel, callbackData),
                        )

                        // Uses the PRE_PAYMENT stage here, unlike the PAYMENT stage used by the
                        // mini-pay branches, because the payment itself has not been started yet.
                        viewModel.alternativePayMethodConsult(CashierCancelPayDialogStageEnum.PRE_PAYMENT.value,
                            null
                        )
                        return
                    }
                    currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_HBFQ || currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_INTERNATION_HBFQ -> {
                        // 花呗分期
                        val cashierModel = viewModel.huabeiRateModel.value
                        // A null rate model and an empty skuId both count as no instalment count
                        // chosen.
                        if (cashierModel?.skuId.isNullOrEmpty()) {
                            viewModel.setLoadingShow(false)
                            CashierTracker.logError("花呗分期未选中分期数直接提交支付")
                            ToastUtils.showToast(getStringRes(R.string.du_pay_auto_gen_400))

                            // Milliseconds since the pay click, sent as text in the second
                            // argument; for example, payClickTime 10000 and now 12500 give "2500".
                            val platformOrderActivelyClickTime =
                                SystemClock.elapsedRealtime() - viewModel.payClickTime
                            CcUtils.trackCashierActivityErrorDefault(
                                viewModel.logTag,
                                platformOrderActivelyClickTime.toString(),
                                "花呗分期未选中分期数直接提交支付",
                                viewModel
                            )
                            // The floating cashier is shown again so the user can pick an
                            // instalment count and retry.
                            CcUtils.showFloatingCashier(
                                payActionHandler.viewCallback.activity,
                                viewModel
                            )
                            return
                        } else {
                            // Reads the live data again; this sku id is what the pay callbacks or
                            // showMessage receive later.
                            payAmountId.element = viewModel.huabeiRateModel.value?.skuId ?: ""
                        }
                    }
                }

                // 佳物分期
                when {
                    // These run for every method that reaches this point, so the credit-open check
                    // always comes before the bind-card check.
                    viewModel.isJwCreditPayMethod() -> {
                        viewModel.setLoadingShow(false)
                        CashierTracker.logInfo("佳物分期未开通，跳转授信")
                        payActionHandler.openInstallment()
                        return
                    }
                    viewModel.isJwLoanPayMethod() -> {
                        viewModel.setLoadingShow(false)
                        CashierTracker.logInfo("佳物分期未绑卡，跳转绑卡")
                        payActionHandler.startBindCard()
                        return
                    }
                }

                // 佳物分期
                if ((viewModel.currentPayMethodModel.value as? CcCurrentPayMethodModel)?.currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_JWPAY) {
                    // Either the rate model flag or the server extra info flag is enough to force
                    // the switch.
                    if (viewModel.instalmentRateModel.value?.isForceTrans == true || viewModel.servicePayExtraInfo?.instalmentTransChannelInfo?.forceTrans == true) {
                        viewModel.setLoadingShow(false)
                        CashierTracker.logInfo("佳物分期强制转资方")
                        payActionHandler.openOrderSublist()
                        return
                    }
                }

                if (currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_JWPAY) {
                    // Same rule as HBFQ: an empty or missing sku id stops the payment. This path
                    // also records a failed payment result and shows a toast.
                    if (viewModel.jwRateModel.value?.skuId.isNullOrEmpty()) {
                        viewModel.setLoadingShow(false)
                        val platformOrderActivelyClickTime =
                            SystemClock.elapsedRealtime() - viewModel.payClickTime
                        CcUtils.trackCashierActivityErrorDefault(
                            viewModel.logTag,
                            platformOrderActivelyClickTime.toString(),
                            "佳物分期未选中分期数直接提交支付",
                            viewModel
                        )
                        CcUtils.trackPaymentResultDefault(viewModel, isSuccess = false)
                        CcUtils.showCopyToast()
                        CcUtils.showFloatingCashier(
                            payActionHandler.viewCallback.activity,
                            viewModel
                        )
                        return
                    } else {
                        // Overwrites any earlier value, so payAmountId holds the JW sku from here
                        // on.
                        payAmountId.element = viewModel.jwRateModel.value?.skuId ?: ""
                    }
                }


                when {
                    // Loading is turned off at the start, so each sub-branch below, including the
                    // agreement toast, leaves the page out of the loading state.
                    currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD ||
                        currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD_SIGNPAY -> {
                        viewModel.setLoadingShow(false)
                        // The agreement toast blocks payment only when all four conditions hold;
                        // in every other case the flow goes on to pre-consult or the legacy path.
                        if (!viewModel.isThreeInOne() &&
                            viewModel.isBankCardNeedSignUp() &&
                            viewModel.bottomAgreementType == CashierBottomAgreementTypeEnum.BANK_CARD_COMPLIANCE &&
                            !viewModel.isAgreementChecked
                        ) {
                            ToastUtils.showToast(getStringRes(R.string.du_pay_auto_gen_180))
                        } else if (CcUtils.isPreBcActionEnabled()) {
                            CashierTracker.logInfo("CcCommitPayCheckHelper commitCheck isCashierPreBankCardAction = true, 调用bcPreConsult")
                            // When pre-consult is enabled it replaces the resign and trade
                            // password checks completely.
                            CcBcPreConsultHelper.requestBcPreConsult(
                                activity = payActionHandler.viewCallback.activity,
                                viewModel = viewModel,
                                out_trade_no = "CASHIER_PAY",
                                localPayMethodCode = methodCode
                            )
                        } else {
                            CashierTracker.logInfo("CcCommitPayCheckHelper commitCheck isCashierPreBankCardAction = false, 走原流程，判断是否跨境单需要引导用户走连连通道转签约")
                            val payMethodExtInfoModel = viewModel.getBankCardExtInfo()
                            if (payMethodExtInfoModel == null) {
                                AppLogger.info("CashierTrackLog: 转签判断无扩展信息（payMethodExtInfoModel = null）")
                            }
                            // Looks up the resign URL under the selected card's id as a string,
                            // for example card 123 uses key "123". With no selected card the key
                            // is "-1", and a null ext info gives a null URL.
                            val bankCardSignUrl: String? = payMethodExtInfoModel
                                ?.let {
                                    val cardId: Long = viewModel.selectedBankCard.value?.cardId ?: -1
                                    return@let (it.bankResignInfo ?: emptyMap())[cardId.toString()]
                                }

                            // A non-empty URL sends a refresh event instead of paying; an empty or
                            // null URL goes on to payment.
                            if (bankCardSignUrl.isNullOrEmpty().not()) {
                                payActionHandler.postRefreshEvent()
                            } else {
                                val activity = payActionHandler.viewCallback.activity
                                val payCallback = CcPayCallbackOne(payActionHandler, payAmountId, viewModel)
                                // The trade password query runs only when an activity exists and
                                // passes SafetyUtil.isObjectSafe; otherwise the callback proceeds
                                // at once without it.
                                if (activity != null && SafetyUtil.isObjectSafe(activity)) {
                                    CcUtils.trackRequest(14, null, "existTradePassword", null)
                                    PayApiRequests.detectIfExistTradePassword(
                                        TradePasswordQueryCallback(
                                            activity,
                                            payCallback
                                        ).withoutToast()
                                    )
                                } else {
                                    payCallback.proceed()
                                }
                            }
                        }
                    }

                    // This check comes after the bank card branch and before the credit card
                    // instalment branch, so a missing card takes priority over paying by
                    // instalment.
                    viewModel.isInstalmentCardMissing() -> { // 需要绑定信用卡
                        viewModel.setLoadingShow(false)
                        CashierTracker.logInfo("需要绑定信用卡")
                        // A closed order shows a toast and the floating cashier, and no
                        // alternative method consult follows.
                        if (viewModel.isOrderClosed) {
                            CashierTracker.logInfo("订单已关闭")
                            ToastUtils.showToast(getStringRes(R.string.du_pay_auto_gen_283))
                            CcUtils.showFloatingCashier(
                                payActionHandler.viewCallback.activity,
                                viewModel
                            )
                        } else {
                            CcUtils.trackBindCard(
                                viewModel,
                                PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY.methodCode
                            )
                            if (CcUtils.isPreBcActionEnabled()) {
                                CashierTracker.logInfo("CcCommitPayCheckHelper commitCheck isCashierPreBankCardAction = true, 调用bcPreConsult")
                                CcBcPreConsultHelper.requestBcPreConsult(
                                    activity = payActionHandler.viewCallback.activity,
                                    viewModel = viewModel,
                                    out_trade_no = "CASHIER_BANK_INSTALLMENT_BIND",
                                    localPayMethodCode = PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY.methodCode
                                )
                            } else {
                                CashierTracker.logInfo("CcCommitPayCheckHelper commitCheck isCashierPreBankCardAction = false, 走原流程，信用卡支付前判断实名")
                                CashierTracker.logInfo("信用卡支付前判断实名")
                                val activity = payActionHandler.viewCallback.activity
                                // The account info fetch is given CcBankCardAction, which receives
                                // the result.
                                viewModel.fetchAccountInfo(
                                    activity,
                                    CcBankCardAction(activity, viewModel)
                                )
                            }
                            // Runs after either the pre-consult or the account info request is
                            // sent, with the PRE_PAYMENT stage.
                            viewModel.alternativePayMethodConsult(CashierCancelPayDialogStageEnum.PRE_PAYMENT.value,
                                null
                            )
                        }
                    }

                    currentPayMethod == PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY -> {
                        // Set before the branch, so both the pre-consult and the legacy callback
                        // paths see this sku, or "" when no rate model value exists.
                        payAmountId.element = viewModel.creditCardRateModel.value?.skuId ?: ""
                        viewModel.setLoadingShow(false)
                        if (CcUtils.isPreBcActionEnabled()) {
                            CashierTracker.logInfo("CcCommitPayCheckHelper commitCheck isCashierPreBankCardAction = true, 调用bcPreConsult")
                            CcBcPreConsultHelper.requestBcPreConsult(
                                activity = payActionHandler.viewCallback.activity,
                                viewModel = viewModel,
                                out_trade_no = "CASHIER_PAY",
                                localPayMethodCode = methodCode
                            )
                        } else {
                            CashierTracker.logInfo("CcCommitPayCheckHelper commitCheck isCashierPreBankCardAction = false, 走原流程，银行卡支付前判断交易密码")
                            val activity = payActionHandler.viewCallback.activity
                            // Same trade password flow as the bank card branch but with
                            // CcPayCallbackTwo, and there is no resign URL check first.
                            val payCallback = CcPayCallbackTwo(payActionHandler, payAmountId, viewModel)
                            if (activity != null && SafetyUtil.isObjectSafe(activity)) {
                                CcUtils.trackRequest(14, null, "existTradePassword", null)
                                PayApiRequests.detectIfExistTradePassword(
                                    TradePasswordQueryCallback(
                                        activity,
                                        payCallback
                                    ).withoutToast()
                                )
                            } else {
                                payCallback.proceed()
                            }
                        }
                    }

                    else -> {
                        // Every method not handled above ends here, including signed WeChat score,
                        // HBFQ and JW with a chosen sku, and ordinary methods. It receives the
                        // collected sku id, or "" when none was set.
                        payActionHandler.showMessage(payAmountId.element)
                    }
                }
            }
        }
    }
}
