/*
 * Launches payment through a WeChat mini program for the two mini-pay method codes. Before
 * launching, it checks that no payment is in progress, that the executor has a method enum and
 * that WeChat is installed. Launch parameters come from the chosen method's ext-info JSON or the
 * view model's fallback, must parse to a model with a path and userName, and are built into a
 * request by CcUtils.buildWxMiniProgramReq. Each failure path reports to CashierTracker or CcUtils
 * and may reopen the floating cashier. Timing fields and the lastPay* fields on the shared
 * CcViewModel are written here, and the lastPay* fields are also read and written by
 * WxPayExecutor.
 */
package com.torveria.duapp.modules.pay.ccv2.pay

import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethodExtInfoModel
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.WxPayErrorCodeEnum
import com.torveria.duapp.modules.pay.ccv2.event.CashierSubmitPayType
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.CashierTracker
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * <p>
 * 微信小程序支付执行器
 *
 */
class WxMiniPayExecutor(
    activity: AppCompatActivity,
    viewModel: CcViewModel,
    val payMethodEnum: PayMethodEnum?,
    val submitType: String?
) : CcPayMethodResolver(activity, viewModel), CcPayExecutor {

    /**
     * Accepts either the plain or the direct mini-pay code, while the app-pay and installment
     * codes are matched by WxPayExecutor instead.
     */
    override fun isAvailable(): Boolean {
        val methodCode = resolveMethodCode()
        return methodCode == PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY.methodCode || methodCode == PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY_DIRECT.methodCode
    }

    override fun pay() {
        // Blocks a second launch while the view model still flags a payment in progress, showing a
        // toast but tracking nothing.
        if (viewModel.isPaying) {
            ToastUtils.showToast(getStringRes(R.string.du_pay_auto_gen_283))
            return
        }
        CashierTracker.logInfo("使用微信间联支付")
        val payMethodEnum = this.payMethodEnum
        // Without a method enum there is nothing to look up ext info for, so the call ends after
        // an error report and no toast.
        if (payMethodEnum == null) {
            CcUtils.trackCashierActivityErrorDefault(
                "CcWXPayExecutor",
                "",
                "payMethodEnum为空",
                viewModel
            )
            return
        }
        val msgApi: IWXAPI =
            WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        // Every launch step below needs WeChat installed, and otherwise the else branch reports
        // the error, shows a toast and falls back to the floating cashier.
        val isInstalled = msgApi.isWXAppInstalled
        if ((isInstalled)) {
            val payMethodEnumParam = viewModel.findPayMethod(payMethodEnum)
            // 支付方式自带的扩展信息为空时使用兜底扩展信息
            val payMethodExtInfoString: String? =
                if (payMethodEnumParam != null && !payMethodEnumParam.payMethodExtInfo.isNullOrEmpty())
                    // The fallback is also used when findPayMethod finds no method, not only when
                    // the found method's ext info is empty.
                    payMethodEnumParam.payMethodExtInfo ?: "" else viewModel.fallbackPayMethodExtInfo
            val payMethodExtInfoModel = GsonHelper.fromJson(
                payMethodExtInfoString,
                PayMethodExtInfoModel::class.java,
                "GsonHelper_fromJson"
            )
            // The mini program request needs both path and userName to be non-empty, and a null
            // parse result also aborts here.
            if (null == payMethodExtInfoModel || payMethodExtInfoModel.path.isNullOrEmpty() || payMethodExtInfoModel.userName.isNullOrEmpty()) {
                CcUtils.trackPaymentResultDefault(viewModel, isSuccess = false)
                CcUtils.showCopyToast()
                CashierTracker.logInfo("微信间联小程序参数错误")
                val wxPayErrorCodeEnum = WxPayErrorCodeEnum.CODE_ERROR_PARAMS_MINI
                CashierTracker.trackWxpayError("CcWXMiniPayExecutor",
                    "pay",
                    wxPayErrorCodeEnum.code.toString(),
                    "微信间联小程序参数错误，payMethodExtInfoString = " + payMethodExtInfoString,
                    viewModel = viewModel)
                CashierTracker.trackPayStage(viewModel, "thirdError", "wxMiniParamsError", 0L)
                CashierTracker.trackTradeOrderPayClick(viewModel, wxPayErrorCodeEnum.code, wxPayErrorCodeEnum.msg)
                // The floating cashier is reopened only if the cashier is not already floating.
                if (!viewModel.isFloating) {
                    CcUtils.showFloatingCashier(activity, viewModel)
                }
                return
            }
            val payScene = viewModel.payScene
            val orderNo = viewModel.orderNo
            val paySource = viewModel.getPaySource()
            // Only the cancel-dialog submit type sends "1", and any other value, null included,
            // sends "0".
            val submitTypeString = if (submitType == CashierSubmitPayType.CASHIER_CANCEL_DIALOG.value) "1" else "0"
            val miniPayReq = CcUtils.buildWxMiniProgramReq(
                payMethodExtInfoModel,
                payScene,
                orderNo,
                paySource,
                submitTypeString
            )
            CashierTracker.logInfo("拉起微信间联支付的参数 = " + GsonHelper.toJson(miniPayReq))
            // The start time is stamped just before trackPayTime, and payCostMillis is reset so a
            // cost from an earlier attempt is not carried into this one.
            viewModel.payStartMillis = SystemClock.elapsedRealtime()
            CashierTracker.trackPayTime(viewModel)
            viewModel.payCostMillis = 0L
            viewModel.openApiStartMillis = SystemClock.elapsedRealtime()
            CashierTracker.trackPayStage(viewModel, "openApi", duration = 0L)
            // A thrown exception returns right away, so wxMiniRequested and the lastPay* fields
            // stay unchanged, while a false result continues below.
            val isSendReq = try {
                msgApi.sendReq(miniPayReq)
            } catch (e: Exception) {
                e.printStackTrace()
                CashierTracker.trackPayStage(viewModel, "thirdError", e.message, 0L)
                CashierTracker.trackEvent("mall_cashier_catch_exception", mapOf("String1" to "CcWXMiniPayExecutor.pay", "String2" to (e.message ?: "")))
                CcUtils.trackPaymentResultDefault(viewModel, isSuccess = false)
                CcUtils.showCopyToast()
                CcUtils.showFloatingCashier(activity, viewModel)
                return
            }
            // Set whenever sendReq returns without throwing, even when it returned false.
            viewModel.wxMiniRequested = true
            CcUtils.trackOpenPay(viewModel, payMethodExtInfoString, payMethodEnum.methodCode)
            CashierTracker.trackWxpayOpen(resolveMethodCode(),
                payMethodExtInfoString ?: "")

            // A false return is reported but does not return early, so the repeat-launch check
            // below still runs and records this attempt.
            if (!isSendReq) {
                CcUtils.trackPaymentResultDefault(viewModel, isSuccess = false)
                CcUtils.showCopyToast()
                val wxPayErrorCodeEnum = WxPayErrorCodeEnum.CODE_ERROR_PARAMS_SENDREQ
                CashierTracker.trackWxpayError("CcWXMiniPayExecutor",
                    "sendReq",
                    wxPayErrorCodeEnum.code.toString(),
                    "sendReq返回false",
                    viewModel = viewModel)
                CashierTracker.trackTradeOrderPayClick(viewModel, wxPayErrorCodeEnum.code, wxPayErrorCodeEnum.msg)
            }
            // 同一订单 10 秒内重复拉起微信支付时上报
            val t = SystemClock.elapsedRealtime()
            val payCode = viewModel.lastPayCode
            // The lastPay* fields are shared with WxPayExecutor, so an earlier app-pay launch
            // counts too. For example, on the same order lastPayMillis 5000 and t 12000 give 7000,
            // which is below 10000 and is reported, while t 16000 gives 11000 and is not.
            if (payCode == PayMethodEnum.PAY_METHOD_ENUM_WXPAY.methodCode || payCode == PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY.methodCode || payCode == PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY_DIRECT.methodCode) {
                if (viewModel.lastPayOrderNo == viewModel.orderNo && t - viewModel.lastPayMillis < 10000) {
                    CashierTracker.trackPayContinuous("CcWXMiniPayExecutor",
                        "pay",
                        payMethodEnum.methodCode,
                        viewModel.orderNo,
                        t - viewModel.lastPayMillis,
                        viewModel = viewModel)
                }
            }
            // Records this executor's own mini-pay code, whereas WxPayExecutor always records the
            // app-pay code.
            viewModel.lastPayCode = payMethodEnum.methodCode
            viewModel.lastPayMillis = t
            viewModel.lastPayOrderNo = viewModel.orderNo
        } else {
            CashierTracker.logInfo("未安装微信")
            CcUtils.trackCashierActivityErrorDefault(
                "CcWXPayExecutor",
                payMethodEnum.methodCode,
                "未安装微信",
                viewModel
            )
            CashierTracker.trackPayStage(viewModel, "thirdError", "noInstallment", 0L)
            ToastUtils.showToast(getStringRes(R.string.du_pay_auto_gen_177))
            if (!viewModel.isFloating) {
                CcUtils.showFloatingCashier(activity, viewModel)
            }
        }
    }
}
