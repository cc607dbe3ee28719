/*
 * Starts an Alipay payment for the order held in CcViewModel, after isAvailable has matched the
 * resolved method code against the Alipay family. pay reads payParams from the view model's pay
 * response and takes one of four routes in order: polling or recovery when the params are empty, a
 * URI intent for zhima lease deposit, a URI intent for plain Alipay when its ext info asks for
 * URI, and otherwise the PayTask SDK on the IO dispatcher. All state is shared through the view
 * model: open and query timestamps, isPaying, hasOpenedThirdApp and the lastPay fields used to
 * spot repeated taps. SDK results are sorted by resultStatus into success, pending ("8000") and
 * failure, each with its own tracking and cashier display.
 */
package com.torveria.duapp.modules.pay.ccv2.pay

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.api.CardCenterApi
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethodCallSdkTypeEnum
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethodExtInfoModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PayResultV2
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.AliPayErrorCodeEnum
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.CashierTracker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import events.CashierTabEvent

/**
 * 支付宝支付执行器。
 */
class CcAliPayExecutor(activity: AppCompatActivity, viewModel: CcViewModel) :
    CcPayMethodResolver(activity, viewModel), CcPayExecutor {

    /**
     * True only when the resolved code is one of nine Alipay-family method codes; the sign-pay
     * code counts only while viewModel.isSignPayEnabled is true, so with that flag false the
     * sign-pay code gives false.
     */
    override fun isAvailable(): Boolean {
        val code = resolveMethodCode()
        return code == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY.methodCode ||
            code == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_HBFQ.methodCode ||
            code == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_INTERNATION_HBFQ.methodCode ||
            code == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_HB.methodCode ||
            code == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_INTERNATION.methodCode ||
            (code == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_SIGNPAY.methodCode && viewModel.isSignPayEnabled) ||
            code == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_FRIEND.methodCode ||
            code == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_PAY_AFTER_USE.methodCode ||
            code == PayMethodEnum.ZHIMA_LEASE_DEPOSIT.methodCode
    }

    /**
     * Branch order matters: the empty-params check runs first, so neither URI route nor the SDK is
     * ever reached without params, and only the SDK route falls through to the debounce and
     * repeat-tap bookkeeping at the end.
     */
    override fun pay() {
        // A missing response, missing data or null payParams all collapse to an empty string,
        // which the check below treats as "no params".
        val payParams = viewModel.payLiveData.value?.dataOrNull()?.payParams ?: ""
        CashierTracker.logInfo("准备拉起支付宝，payParams = ${GsonHelper.toJson(payParams)}")
        CashierTracker.trackPayStage(viewModel, "appSendPay", duration = 0L)
        if (payParams.isEmpty()) {
            // 先用后付未下发payParams时改为轮询支付结果
            if (resolveMethodCode() == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_PAY_AFTER_USE.methodCode) {
                CashierTracker.logInfo("先用后付未下发payParams，开始轮询支付结果")
                CashierTracker.trackPayStage(viewModel, "alipayAfterUsePolling", duration = 0L)
                viewModel.startPollingPayResult(activity)
                return
            }
            ToastUtils.showToast(getStringRes(R.string.du_pay_auto_gen_178))
            viewModel.trackPayOrderExposure()
            // If the floating cashier is hidden it is reopened so the user can retry; if it is
            // already showing, cashier data is refetched only when a popup is pending.
            if (!viewModel.isCashierShowing) {
                CcUtils.showFloatingCashier(activity, viewModel)
            } else if (viewModel.hasPendingPopup) {
                viewModel.fetchCashierData()
            }
            CcUtils.trackCashierActivityErrorDefault("CcAliPayExecutor", GsonHelper.toJson(viewModel.payLiveData.value?.dataOrNull()), "接口没有下发payParams", viewModel)
            CashierTracker.trackPayStage(viewModel, "thirdError", "noPayParams", 0L)
            return
        }

        // 芝麻免押：使用URI方式调起支付宝
        if (resolveMethodCode() == PayMethodEnum.ZHIMA_LEASE_DEPOSIT.methodCode) {
            CashierTracker.logInfo("芝麻免押：使用URI方式唤起支付宝，payParams = $payParams")
            // The install check happens before any timestamps are written, so a missing Alipay app
            // leaves openEndTime untouched and reports no openApi stage.
            if (!CcUtils.isAlipayInstalled()) {
                ToastUtils.showToast(getStringRes(R.string.du_pay_auto_gen_322))
                return
            }
            try {
                // openEndTime is stamped before startActivity, so the openApi duration measures
                // from openStartTime up to the launch attempt, not the time Alipay takes to
                // appear.
                viewModel.openEndTime = SystemClock.elapsedRealtime()
                CashierTracker.trackPayStage(viewModel, "openApi", duration = CcUtils.elapsedMillis(viewModel.openStartTime, viewModel.openEndTime))
                val uri = Uri.parse(payParams)
                activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
                // Set only when startActivity returned without throwing, for example when
                // Uri.parse produced a URI that some app accepted.
                viewModel.hasOpenedThirdApp = true
            } catch (e: Exception) {
                e.printStackTrace()
                CcUtils.trackPaymentResultDefault(viewModel, isSuccess = false)
                // Any exception, such as no activity able to handle the intent, is reported as a
                // failed payment with "zhima_lease_deposit" as the error label.
                CcUtils.trackCashierActivityErrorDefault("CcAliPayExecutor", "zhima_lease_deposit", e.message ?: "")
                CcUtils.showCopyToast()
                CashierTracker.trackPayStage(viewModel, "thirdError", e.message, 0L)
            }
            return
        }

        // 支付宝配置为URI方式时通过URI唤起
        if (resolveMethodCode() == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY.methodCode) {
            // An empty payMethodExtInfo on the Alipay method is treated like a missing one, so
            // viewModel.fallbackPayMethodExtInfo is used in both cases.
            val extInfo = viewModel.findPayMethod(PayMethodEnum.PAY_METHOD_ENUM_ALIPAY)?.payMethodExtInfo
                ?.takeIf { it.isNotEmpty() }
                ?: viewModel.fallbackPayMethodExtInfo
            if (!extInfo.isNullOrEmpty()) {
                val extInfoModel = GsonHelper.fromJson(extInfo, PayMethodExtInfoModel::class.java, "GsonHelper_fromJson")
                // The URI route is taken only when the parsed model's callSdkType equals the URI
                // type; a null parse result or any other type falls through to the SDK route
                // below.
                if (extInfoModel?.callSdkType == PayMethodCallSdkTypeEnum.URI.type) {
                    CashierTracker.logInfo("使用URI的方式唤起支付宝支付, payParams = $payParams")
                    if (!CcUtils.isAlipayInstalled()) {
                        // A non-empty server-provided paidToast wins over the built-in string, so
                        // the message can be changed without a client update.
                        val hint = viewModel.payLiveData.value?.dataOrNull()?.paidToast?.takeIf { it.isNotEmpty() }
                            ?: getStringRes(R.string.du_pay_auto_gen_322)
                        ToastUtils.showToast(hint)
                        CcUtils.showFloatingCashier(activity, viewModel)
                        CashierTracker.trackPayStage(viewModel, "thirdError", "uriNoInstallment", 0L)
                        return
                    }
                    try {
                        viewModel.openEndTime = SystemClock.elapsedRealtime()
                        CashierTracker.trackPayStage(viewModel, "openApi", duration = CcUtils.elapsedMillis(viewModel.openStartTime, viewModel.openEndTime))
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(payParams)))
                        viewModel.hasOpenedThirdApp = true
                        // Logged only after a successful launch; unlike the SDK route, this route
                        // records the callSdkType value.
                        CashierTracker.trackAlipayOpen(resolveMethodCode(), payParams, extInfoModel.callSdkType)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        CcUtils.trackPaymentResultDefault(viewModel, isSuccess = false)
                        CcUtils.trackCashierActivityErrorDefault("CcAliPayExecutor", PayMethodCallSdkTypeEnum.URI.type, e.message ?: "")
                        CcUtils.showCopyToast()
                        CcUtils.showFloatingCashier(activity, viewModel)
                        CashierTracker.trackPayStage(viewModel, "thirdError", e.message, 0L)
                    }
                    return
                }
            }
        }

        // 默认走支付宝SDK
        viewModel.isPaying = true
        CashierTracker.trackAlipayOpen(resolveMethodCode(), payParams, "")
        viewModel.openEndTime = SystemClock.elapsedRealtime()
        // Example: openStartTime 1000 and openEndTime 1500 gives 500 ms; an unset openStartTime of
        // 0 gives 0 rather than the whole device uptime.
        val openApiMs = if (viewModel.openStartTime > 0) viewModel.openEndTime - viewModel.openStartTime else 0L
        CashierTracker.trackPayStage(viewModel, "openApi", duration = if (openApiMs > 0) openApiMs else 0L)
        // viewModelScope runs on the main thread, so the launched block reads view model state
        // there and leaves the main thread only for the SDK call.
        viewModel.viewModelScope.launch {
            viewModel.queryStartTime = SystemClock.elapsedRealtime()
            CashierTracker.trackPayTime(viewModel)

            // 先用后付埋点（SDK 调起前发）
            if (resolveMethodCode() == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_PAY_AFTER_USE.methodCode) {
                // A firstSign of true sends the plain open event; false or a missing method both
                // send the risk variant.
                val signed = viewModel.findPayMethod(PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_PAY_AFTER_USE)?.firstSign
                val cashierType = if (viewModel.isCashierShowing) "cashier" else "order"
                if (signed == true) {
                    BM.mall().report("mall_cashier_ali_score_open",
                        mapOf("String1" to cashierType, "String2" to payParams))
                } else {
                    BM.mall().report("mall_cashier_ali_score_open_risk",
                        mapOf("String1" to cashierType, "String2" to payParams))
                }
            }

            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on Dispatchers.IO; an
            // exception or a null return both become an empty map, which later parses to a null
            // status and takes the failure branch.
            val result = withContext(Dispatchers.IO) {
                try {
                    val alipay = PayTask(activity)
                    alipay.payV2(payParams, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    CashierTracker.trackPayStage(viewModel, "thirdError", e.message, 0L)
                    emptyMap<String, String>()
                }
            } ?: emptyMap()
            CashierTracker.logInfo("支付宝SDK返回的数据 = ${GsonHelper.toJson(result)}")
            viewModel.queryEndTime = SystemClock.elapsedRealtime()

            // The three getters of PayResultV2 read status, memo and result from the SDK map; the
            // raw map is also serialised as sdkCode for every tracking call below.
            val payResultV2 = PayResultV2(result)
            val resultStatus = payResultV2.getResultStatus()
            val resultMemo = payResultV2.getMemo()
            val resultCode = payResultV2.getResult() ?: ""
            val sdkCode = GsonHelper.toJson(result)
            val currentMethodModel = viewModel.currentPayMethodLiveData.value
            val payMethodCode = currentMethodModel?.currentPayMethod?.methodCode ?: ""
            val payResultStatus = resultStatus ?: ""
            val payLogNum = viewModel.payLiveData.value?.dataOrNull()?.payLogNum ?: ""
            // Sent for every SDK return, whatever its outcome, before any branch on the status.
            CashierTracker.trackEvent("mall_cashier_alipay_callback", mapOf(
                "String1" to payMethodCode,
                "String2" to payResultStatus,
                "String3" to payLogNum,
                "String4" to sdkCode,
                "String5" to "0"
            ))

            // 先用后付签约结果埋点及签约状态查询
            if (resolveMethodCode() == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_PAY_AFTER_USE.methodCode) {
                val signed = viewModel.findPayMethod(PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_PAY_AFTER_USE)?.firstSign
                val cashierType = if (viewModel.isCashierShowing) "cashier" else "order"
                // Only "9000" counts as a successful signing; every other status, including null
                // from an empty map, reports "failed".
                val isSignSuccess = TextUtils.equals(resultStatus, "9000")
                val signResultStr = if (isSignSuccess) "success" else "failed"
                if (signed == true) {
                    BM.mall().report("mall_cashier_ali_score_sign_result",
                        mapOf("String1" to cashierType, "String2" to signResultStr,
                            "String3" to sdkCode, "String4" to payParams))
                } else {
                    BM.mall().report("mall_cashier_ali_score_risk_result",
                        mapOf("String1" to cashierType, "String2" to signResultStr,
                            "String3" to sdkCode, "String4" to payParams))
                }
                // A mutable holder starting as an empty string is handed to the callback so it can
                // write a value that outlives this coroutine step.
                val visaCode = Ref.ObjectRef<String>()
                visaCode.element = ""
                // Runs in addition to, not instead of, the normal success or failure handling
                // below; the callback is wrapped with withoutToast.
                CardCenterApi.fetchCardCenterSignStatus(
                    "DOMESTIC_BUSINESS",
                    6,
                    source = viewModel.getCashierPageType(),
                    viewHandler = AliPayResultCallback(visaCode, this@CcAliPayExecutor, activity).withoutToast()
                )
            }

            // Success is handed to noticePayLogResult, which receives the activity; every other
            // status is first tracked as a failed payment.
            if (TextUtils.equals(resultStatus, "9000")) {
                // 支付宝支付结果成功
                viewModel.noticePayLogResult(activity)
            } else {
                // 支付宝支付结果失败
                CcUtils.trackPaymentResult(viewModel, resultStatus, resultCode, isSuccess = false)
                // "8000" is treated as a pending result, not a failure: a waiting toast is shown
                // and the cashier is restored or refreshed the same way as in the empty-params
                // path.
                if (TextUtils.equals(resultStatus, "8000")) {
                    // 支付结果确认中
                    ToastUtils.showToast(getStringRes(R.string.du_pay_auto_gen_179))
                    if (!viewModel.isCashierShowing) {
                        CcUtils.showFloatingCashier(activity, viewModel)
                    } else if (viewModel.hasPendingPopup) {
                        viewModel.fetchCashierData()
                    }
                    CashierTracker.trackTradeOrderPayClick(viewModel, 8000, resultMemo)
                    CashierTracker.trackAlipayError("CcAliPayExecutor", "checkPayResult", resultStatus, AliPayErrorCodeEnum.CODE_PAY_PROCESSING.msg, sdkCode, viewModel)
                } else {
                    // For friend pay a non-success status is expected, since another person
                    // completes the payment, so the app is marked as opened and a
                    // CashierTabEvent(false) is posted instead of showing the cashier.
                    if (resolveMethodCode() == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_FRIEND.methodCode) {
                        viewModel.hasOpenedThirdApp = true
                        PageEventBus.getInstanceFromOwner(activity).post(CashierTabEvent(false))
                        ToastUtils.showToast(getStringRes(R.string.du_pay_auto_gen_323))
                    } else {
                        val paidToast = viewModel.payLiveData.value?.dataOrNull()?.paidToast
                        // The server's paidToast replaces the generic failure flow only when it is
                        // non-empty, no popup is pending and the method is plain Alipay.
                        if (!paidToast.isNullOrEmpty() && !viewModel.hasPendingPopup &&
                            resolveMethodCode() == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY.methodCode) {
                            ToastUtils.showToast(paidToast)
                            if (!viewModel.isCashierShowing) {
                                CcUtils.showFloatingCashier(activity, viewModel)
                            }
                        } else {
                            viewModel.trackPayOrderExposure()
                            val sdkDialogModel = viewModel.cancelPayDialogModel
                            // True only when the cancel dialog model exists and its sdkCodeList
                            // contains this exact status string; a null model or list gives false.
                            val shouldShowSwitchPayMethodDialog =
                                sdkDialogModel?.sdkCodeList?.contains(resultStatus) == true
                            CashierTracker.logInfo("checkPayResult, alipay shouldShowSwitchPayMethodDialog =$shouldShowSwitchPayMethodDialog;result=$result, isCashierShowing=${viewModel.isCashierShowing}")
                            CcUtils.notifyCashierStateChanged(activity, viewModel, shouldShowSwitchPayMethodDialog, false)
                            // The copy toast and the switch-method dialog are alternatives, so the
                            // user never gets both.
                            if (!shouldShowSwitchPayMethodDialog) {
                                CcUtils.showCopyToast()
                            }
                            if (!viewModel.isCashierShowing) {
                                CcUtils.showFloatingCashier(activity, viewModel)
                            } else if (viewModel.hasPendingPopup) {
                                viewModel.fetchCashierData()
                            }
                        }
                        // toIntOrNull turns a missing or non-numeric status into null instead of
                        // throwing.
                        CashierTracker.trackTradeOrderPayClick(viewModel, resultStatus?.toIntOrNull(), resultMemo)
                        CashierTracker.trackAlipayError("CcAliPayExecutor, checkPayResult", payParams, resultStatus, "resultMemo = ${resultMemo ?: ""}, result = $resultCode", sdkCode, viewModel)
                    }
                }
            }
        }
        // 防抖：1秒后解除锁定
        viewModel.viewModelScope.launch {
            // Runs alongside the payment coroutine, so isPaying drops after one second even while
            // the SDK call is still running.
            delay(1000)
            viewModel.isPaying = false
        }

        // 支付连续性检测：同一支付方式10秒内再次调用
        val now = SystemClock.elapsedRealtime()
        // Example: a previous SDK pay of the same order at lastPayTime 5000 and now 12000 gives a
        // gap of 7000 ms, below 10000, so the repeat is tracked.
        if (viewModel.lastPayMethodCode == PayMethodEnum.PAY_METHOD_ENUM_ALIPAY.methodCode &&
            viewModel.lastPayOrderNo == viewModel.orderNo &&
            now - viewModel.lastPayTime < 10000L) {
            CashierTracker.trackPayContinuous(
                "CcAliPayExecutor", "pay",
                PayMethodEnum.PAY_METHOD_ENUM_ALIPAY.methodCode,
                viewModel.orderNo, now - viewModel.lastPayTime, viewModel
            )
        }
        // Written after the comparison so the check above always sees the previous call; the URI
        // and empty-params routes return earlier and never update these fields.
        viewModel.lastPayMethodCode = PayMethodEnum.PAY_METHOD_ENUM_ALIPAY.methodCode
        viewModel.lastPayTime = now
        viewModel.lastPayOrderNo = viewModel.orderNo
    }
}
