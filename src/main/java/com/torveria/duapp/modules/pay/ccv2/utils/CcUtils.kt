package com.torveria.duapp.modules.pay.ccv2.utils

import android.app.Activity
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import app.debug.HostManager
import app.router.RouterHelper
import com.torveria.duapp.common.base.BaseApplication
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.model.pay.AgreementModel
import com.torveria.duapp.modules.du_mall_common.model.pay.InstalmentRateModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethodExtInfoModel
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.callback.CashierDialog
import com.torveria.duapp.modules.pay.util.CashierTracker
import com.torveria.duapp.modules.router.model.CashierServicePayParamsModel

/**
 * Helpers of the cashier shared by its pay executors, callbacks and views: the floating cashier,
 * durations, the pay-page codes of the trackers, the app checks of the third-party pays and the
 * cashier's error and result reports (sent as BM "mall" log events).
 */
object CcUtils {

    private const val CASHIER_DIALOG_TAG = "CashierDialog"

    // ---------------------------------------------------------------- floating cashier

    /** Shows the floating cashier over [activity], unless it already shows. */
    @JvmStatic
    fun showFloatingCashier(activity: Activity?, viewModel: CcViewModel?) {
        val host = activity as? FragmentActivity ?: return
        if (host.isFinishing || host.supportFragmentManager.isStateSaved) return
        viewModel?.isFloating = true
        viewModel?.isCashierShowing = true
        if (host.supportFragmentManager.findFragmentByTag(CASHIER_DIALOG_TAG) != null) return
        CashierTracker.logInfo("CcUtils, showFloatingCashier")
        CashierDialog().apply { layoutRes = R.layout.pay_dialog_cashier }.show(host.supportFragmentManager, CASHIER_DIALOG_TAG)
    }

    @JvmStatic
    fun hideFloatingCashier(activity: Activity?, viewModel: CcViewModel?) {
        val host = activity as? FragmentActivity ?: return
        (host.supportFragmentManager.findFragmentByTag(CASHIER_DIALOG_TAG) as? DialogFragment)?.dismissAllowingStateLoss()
        viewModel?.isCashierShowing = false
    }

    /**
     * After a pay that did not go through: toasts when [isToast], and when [isDeduct] brings the
     * cashier back (shown again, or refetched when it still shows) so the user can pay again.
     */
    @JvmStatic
    fun notifyCashierStateChanged(activity: Activity?, viewModel: CcViewModel?, isDeduct: Boolean, isToast: Boolean) {
        if (isToast) showCopyToast()
        if (!isDeduct || viewModel == null) return
        if (viewModel.isCashierShowing) viewModel.fetchCashierData() else showFloatingCashier(activity, viewModel)
    }

    @JvmStatic
    fun handlePayFailed(activity: Activity?, viewModel: CcViewModel?, skipResultPop: Boolean, isToast: Boolean) =
        notifyCashierStateChanged(activity, viewModel, !skipResultPop, isToast)

    @JvmStatic
    fun refreshPayPage(activity: Activity?, viewModel: CcViewModel?, isDeduct: Boolean, isToast: Boolean) =
        notifyCashierStateChanged(activity, viewModel, isDeduct, isToast)

    @JvmStatic
    fun showRiskGuide(activity: Activity?, viewModel: CcViewModel?, isDeduct: Boolean, isToast: Boolean) =
        notifyCashierStateChanged(activity, viewModel, isDeduct, isToast)

    /** The SMS-code layer was closed without paying: the cashier comes back. */
    @JvmStatic
    fun handleVerCodeClose(activity: Activity?, viewModel: CcViewModel?) = showFloatingCashier(activity, viewModel)

    @JvmStatic
    fun handleConfirmPayError(activity: Activity?, viewModel: CcViewModel?) =
        notifyCashierStateChanged(activity, viewModel, true, false)

    /** The cashier page closes once the pay is done, unless its caller handles the result. */
    @JvmStatic
    fun finishActivityIfNeeded(activity: Activity?, viewModel: CcViewModel?) {
        if (viewModel?.handlePayResultSelf == true) return
        activity?.finish()
    }

    @JvmStatic
    fun setPayingState(viewModel: CcViewModel?, isPaying: Boolean) {
        viewModel?.isPaying = isPaying
    }

    @JvmStatic
    fun showCopyToast() = ToastUtils.showToast(getString(R.string.du_pay_cc_pay_failed_retry))

    @JvmStatic
    fun showPayFailedToast() = showCopyToast()

    @JvmStatic
    fun onWxPayReqInvalid() = showCopyToast()

    // ---------------------------------------------------------------- durations

    /** Milliseconds from [start] to [end], both elapsedRealtime stamps; 0 when unset or reversed. */
    @JvmStatic
    fun elapsedMillis(start: Long, end: Long): Long = if (start > 0L && end >= start) end - start else 0L

    @JvmStatic
    fun getDuration(start: Long, end: Long): Long = elapsedMillis(start, end)

    @JvmStatic
    fun costTime(start: Long, end: Long): Long = elapsedMillis(start, end)

    @JvmStatic
    fun calcDuration(start: Long, end: Long): Long = elapsedMillis(start, end)

    // ---------------------------------------------------------------- cashier facts

    /** "1" when the order is cross-border (the cashier's isCross), else "0". */
    @JvmStatic
    fun getCrossFlag(viewModel: CcViewModel?): String =
        if ((viewModel?.cashierLiveData?.value?.isCross ?: 0) == 1) "1" else "0"

    /** The pay_page_type of the sensor events (7, 8, 5, 2, 9 or 6). */
    @JvmStatic
    fun getPayChannelCode(viewModel: CcViewModel?): String = viewModel?.getCashierPageType() ?: "6"

    @JvmStatic
    fun getPayMethodName(viewModel: CcViewModel?): String {
        val code = viewModel?.currentPayMethodLiveData?.value?.currentPayMethod?.methodCode
        return viewModel?.findPayMethodByCode(code)?.methodName ?: ""
    }

    /** The parameters the cashier was opened with, for the events the cashier posts. */
    @JvmStatic
    fun buildPayParams(viewModel: CcViewModel): CashierServicePayParamsModel {
        val params = viewModel.payParamsModel ?: CashierServicePayParamsModel()
        params.orderNum = viewModel.orderNum
        params.paymentNo = viewModel.paymentNo
        params.payType = viewModel.payType
        params.isOrderClosed = viewModel.isOrderClosed
        viewModel.payParamsModel = params
        return params
    }

    @JvmStatic
    fun getPayParams(viewModel: CcViewModel): CashierServicePayParamsModel = buildPayParams(viewModel)

    /** The JW instalment can be shown from the rates: the method is there and rates came back. */
    @JvmStatic
    fun isInstalmentAvailable(viewModel: CcViewModel?, rate: InstalmentRateModel?, payMethod: PayMethod?): Boolean =
        viewModel != null && rate != null && payMethod != null && !rate.calList.isNullOrEmpty()

    @JvmStatic
    fun queryPaymentEnvStatus(): Int = if (isAlipayInstalled()) 1 else 0

    @JvmStatic
    fun queryPaymentEnvOption(): String = GsonHelper.toJson(
        mapOf("alipay" to isAlipayInstalled(), "unionPay" to isUnionPayInstalled())
    )

    @JvmStatic
    fun isAlipayInstalled(): Boolean = isInstalled("com.eg.android.AlipayGphone")

    @JvmStatic
    fun isUnionPayInstalled(): Boolean = isInstalled("com.unionpay")

    private fun isInstalled(pkg: String): Boolean = try {
        BaseApplication.getInstance().packageManager.getPackageInfo(pkg, 0)
        true
    } catch (e: Exception) {
        false
    }

    // ---------------------------------------------------------------- switches (remote config)

    @JvmStatic
    fun isRetainPopEnabled(): Boolean = RemoteConfigHelper.getBoolean("mall_module", "cashierRetainPop", true)

    @JvmStatic
    fun isPreBcActionEnabled(): Boolean = RemoteConfigHelper.getBoolean("mall_module", "cashierPreBcAction", true)

    @JvmStatic
    fun isRefreshEnabled(): Boolean = RemoteConfigHelper.getBoolean("mall_module", "cashierRefreshAfterSms", true)

    @JvmStatic
    fun isRiskGuideEnabled(): Boolean = RemoteConfigHelper.getBoolean("mall_module", "cashierRiskGuide", true)

    // ---------------------------------------------------------------- third-party pay requests

    /** The WeChat pay request of appSend's payParams (a JSON object); null when it can't be read. */
    @JvmStatic
    fun formatWxApiPayReq(payParams: String?): PayReq? {
        if (payParams.isNullOrEmpty()) return null
        val map = try {
            GsonHelper.fromJson(payParams, Map::class.java)
        } catch (e: Exception) {
            null
        } ?: return null
        val req = PayReq()
        req.appId = map["appid"]?.toString() ?: map["appId"]?.toString()
        req.partnerId = map["partnerid"]?.toString() ?: map["partnerId"]?.toString()
        req.prepayId = map["prepayid"]?.toString() ?: map["prepayId"]?.toString()
        req.packageValue = map["package"]?.toString() ?: map["packageValue"]?.toString()
        req.nonceStr = map["noncestr"]?.toString() ?: map["nonceStr"]?.toString()
        req.timeStamp = map["timestamp"]?.toString() ?: map["timeStamp"]?.toString()
        req.sign = map["sign"]?.toString()
        return if (req.prepayId.isNullOrEmpty()) null else req
    }

    @JvmStatic
    fun buildWxPayReq(payParams: String?): PayReq? = formatWxApiPayReq(payParams)

    /** The WeChat mini-program launch of the indirect WeChat pay. */
    @JvmStatic
    fun buildWxMiniProgramReq(
        extInfo: PayMethodExtInfoModel?,
        payScene: String?,
        orderNo: String?,
        paySource: Int,
        submitType: String,
    ): WXLaunchMiniProgram.Req {
        val req = WXLaunchMiniProgram.Req()
        val ext = GsonHelper.fromJson(GsonHelper.toJson(extInfo), Map::class.java)
        req.userName = ext?.get("userName")?.toString() ?: ext?.get("miniProgramId")?.toString()
        req.path = (ext?.get("path")?.toString() ?: "") +
            "?orderNo=$orderNo&payScene=$payScene&paySource=$paySource&fromAlternativePop=$submitType"
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        return req
    }

    /** The H5 page where a WeChat friend pays the order. */
    @JvmStatic
    fun startWeChatFriendPayPage(
        activity: Activity,
        ticket: String,
        orderNo: String,
        bizOrderId: String,
        hasWxScore: Boolean,
        wxScoreUnsigned: Boolean,
        viewModel: CcViewModel,
    ) {
        val url = HostManager.getH5Url() + "hybird/h5merchant/findOtherPay?orderNo=$orderNo&ticket=$ticket" +
            "&bizOrderId=$bizOrderId&hasWxScore=${if (hasWxScore) 1 else 0}&wxScoreUnsigned=${if (wxScoreUnsigned) 1 else 0}"
        viewModel.hasNavigated = true
        RouterHelper.openUrlInActivity(activity, url)
    }

    /** Shows [prefix], the agreements' names (each tappable) and [suffix] in [textView]. */
    @JvmStatic
    @JvmOverloads
    fun setAgreementText(
        activity: Activity?,
        textView: TextView?,
        prefix: String?,
        agreements: List<AgreementModel>?,
        suffix: String?,
        onTextClick: (() -> Unit)? = null,
    ) {
        textView ?: return
        val text = SpannableStringBuilder(prefix ?: "")
        agreements.orEmpty().forEachIndexed { i, agreement ->
            if (i > 0) text.append("、")
            val start = text.length
            text.append(agreement.agreementName ?: "")
            val url = agreement.agreementUrl
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    if (activity != null && !url.isNullOrEmpty()) RouterHelper.openUrlInActivity(activity, url)
                }
            }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text.append(suffix ?: "")
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
        if (onTextClick != null) textView.setOnClickListener { onTextClick() }
    }

    @JvmStatic
    @JvmOverloads
    fun setAgreementTextDefault(
        activity: Activity?,
        textView: TextView?,
        prefix: String?,
        agreements: List<AgreementModel>?,
        suffix: String?,
        onTextClick: (() -> Unit)? = null,
    ) = setAgreementText(activity, textView, prefix, agreements, suffix, onTextClick)

    // ---------------------------------------------------------------- reports

    private fun methodOf(viewModel: CcViewModel?): String =
        viewModel?.currentPayMethodLiveData?.value?.currentPayMethod?.methodCode ?: ""

    private fun log(event: String, values: Map<String, Any?>) {
        BM.mall().logMap(event, values.mapValues { it.value?.toString() ?: "" })
    }

    /** An error in the cashier's own code (a missing answer field, a failed SDK call). */
    @JvmStatic
    @JvmOverloads
    fun trackCashierActivityErrorDefault(className: String, methodName: String, message: String, viewModel: CcViewModel? = null) {
        CashierTracker.logError("$className, $methodName, $message")
        log("mall_cashier_activity_error", mapOf(
            "String1" to className, "String2" to methodName, "String3" to message,
            "String4" to methodOf(viewModel), "String5" to viewModel?.orderNum
        ))
    }

    @JvmStatic
    @JvmOverloads
    fun trackCashierActivityError(page: String, method: String = "", message: String = "", viewModel: CcViewModel? = null) =
        trackCashierActivityErrorDefault(page, method, message, viewModel)

    @JvmStatic
    @JvmOverloads
    fun reportError(className: String, methodName: String, message: String, viewModel: CcViewModel? = null) =
        trackCashierActivityErrorDefault(className, methodName, message, viewModel)

    @JvmStatic
    @JvmOverloads
    fun trackException(className: String, methodName: String, message: String, viewModel: CcViewModel? = null) =
        trackCashierActivityErrorDefault(className, methodName, message, viewModel)

    /** A failed cashier request ([url]) with its error, the pay method and the trace id. */
    @JvmStatic
    @JvmOverloads
    fun trackCashierHttpError(
        url: String, errorInfo: String, payWay: String?, payTraceId: String?,
        viewModel: CcViewModel? = null, isBio: Boolean = false,
    ) {
        log("mall_cashier_http_error", mapOf(
            "String1" to url, "String2" to errorInfo, "String3" to (payWay ?: ""), "String4" to (payTraceId ?: ""),
            "String5" to viewModel?.orderNum, "String6" to if (isBio) "1" else "0"
        ))
    }

    @JvmStatic
    @JvmOverloads
    fun trackCashierHttpErrorDefault(url: String, errorInfo: String, payWay: String?, payTraceId: String? = null, viewModel: CcViewModel? = null) =
        trackCashierHttpError(url, errorInfo, payWay, payTraceId, viewModel)

    @JvmStatic
    @JvmOverloads
    fun trackHttpError(url: String, errorInfo: String, payWay: String?, payTraceId: String? = null, viewModel: CcViewModel? = null) =
        trackCashierHttpError(url, errorInfo, payWay, payTraceId, viewModel)

    @JvmStatic
    @JvmOverloads
    fun trackApiError(url: String, errorInfo: String, payWay: String?, payTraceId: String? = null, viewModel: CcViewModel? = null) =
        trackCashierHttpError(url, errorInfo, payWay, payTraceId, viewModel)

    @JvmStatic
    @JvmOverloads
    fun trackApiBizFailure(url: String, errorInfo: String, payWay: String?, payTraceId: String? = null, viewModel: CcViewModel? = null) =
        trackCashierHttpError(url, errorInfo, payWay, payTraceId, viewModel)

    /** A cashier request ([url]) that answered, with its answer. */
    @JvmStatic
    @JvmOverloads
    fun trackCashierHttpSuccess(
        url: String, responseInfo: String = "", payWay: String?, payTraceId: String?,
        viewModel: CcViewModel? = null, isBio: Boolean = false,
    ) {
        log("mall_cashier_http_success", mapOf(
            "String1" to url, "String2" to responseInfo, "String3" to (payWay ?: ""), "String4" to (payTraceId ?: ""),
            "String5" to viewModel?.orderNum, "String6" to if (isBio) "1" else "0"
        ))
    }

    @JvmStatic
    @JvmOverloads
    fun trackCashierHttpSuccessDefault(url: String, responseInfo: String, payWay: String?, payTraceId: String? = null, viewModel: CcViewModel? = null) =
        trackCashierHttpSuccess(url, responseInfo, payWay, payTraceId, viewModel)

    @JvmStatic
    @JvmOverloads
    fun trackHttpSuccess(url: String, responseInfo: String, payWay: String?, payTraceId: String? = null, viewModel: CcViewModel? = null) =
        trackCashierHttpSuccess(url, responseInfo, payWay, payTraceId, viewModel)

    @JvmStatic
    @JvmOverloads
    fun trackApiSuccess(url: String, payWay: String?, payTraceId: String?, viewModel: CcViewModel? = null, isBio: Boolean = false) =
        trackCashierHttpSuccess(url, "", payWay, payTraceId, viewModel, isBio)

    @JvmStatic
    @JvmOverloads
    fun trackApiResult(url: String, responseInfo: String?, payWay: String?, payTraceId: String?, viewModel: CcViewModel? = null) =
        trackCashierHttpSuccess(url, responseInfo ?: "", payWay, payTraceId, viewModel)

    /** The end of a pay: success or not, with the third party's result text. */
    @JvmStatic
    @JvmOverloads
    fun trackPaymentResultDefault(viewModel: CcViewModel?, isSuccess: Boolean = false, result: String? = null) {
        log("mall_cashier_payment_result", mapOf(
            "String1" to methodOf(viewModel), "String2" to if (isSuccess) "success" else "failed",
            "String3" to result, "String4" to viewModel?.orderNum, "String5" to getPayChannelCode(viewModel)
        ))
    }

    @JvmStatic
    fun trackPaymentResult(viewModel: CcViewModel?, isSuccess: Boolean) = trackPaymentResultDefault(viewModel, isSuccess)

    @JvmStatic
    fun trackPaymentResult(viewModel: CcViewModel?, code: String?, msg: String?, isSuccess: Boolean) =
        trackPaymentResultDefault(viewModel, isSuccess, "code = $code, msg = $msg")

    @JvmStatic
    fun trackPaySuccess(viewModel: CcViewModel?, payResult: Any?) {
        viewModel?.paySuccessTime = SystemClock.elapsedRealtime()
        trackPaymentResultDefault(viewModel, true, payResult?.let { GsonHelper.toJson(it) })
    }

    @JvmStatic
    fun trackOpenPay(viewModel: CcViewModel?, payInfo: String?, methodCode: String) {
        log("mall_cashier_open_pay", mapOf(
            "String1" to methodCode, "String2" to payInfo, "String3" to viewModel?.orderNum
        ))
    }

    @JvmStatic
    fun trackBindCard(viewModel: CcViewModel?, methodCode: String?) {
        log("mall_cashier_bind_card", mapOf("String1" to methodCode, "String2" to viewModel?.orderNum))
    }

    @JvmStatic
    fun trackRequest(stage: Int, viewModel: CcViewModel?, url: String, body: String?) {
        log("mall_cashier_request", mapOf(
            "Int1" to stage, "String1" to url, "String2" to body, "String3" to viewModel?.orderNum
        ))
    }

    @JvmStatic
    fun logRequest(stage: Int, viewModel: CcViewModel?, url: String, body: String?) = trackRequest(stage, viewModel, url, body)

    @JvmStatic
    @JvmOverloads
    fun trackRiskTips(type: String, title: String?, body: String?, button: String? = null, link: String? = null, viewModel: CcViewModel? = null) {
        log("mall_cashier_risk_tips", mapOf(
            "String1" to type, "String2" to title, "String3" to body, "String4" to button,
            "String5" to link, "String6" to viewModel?.orderNum
        ))
    }

    @JvmStatic
    @JvmOverloads
    fun trackRisk(type: String, title: String?, body: String?, button: String? = null, link: String? = null, viewModel: CcViewModel? = null) =
        trackRiskTips(type, title, body, button, link, viewModel)

    private fun getString(id: Int): String = BaseApplication.getInstance().getString(id)
}
