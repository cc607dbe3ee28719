/*
 * Launches WeChat in-app payment for the app-pay and installment method codes, using pay
 * parameters from the pay-send result already held in the view model's payResultLiveData. The
 * parameter string is turned into a PayReq by CcUtils.formatWxApiPayReq and sent through the
 * WeChat SDK, and timing and stage events go to CashierTracker along the way. A null PayReq, a
 * thrown send and a false send each report a failed payment result, while a missing WeChat app
 * shows a toast instead. After any send attempt the lastPay* fields on the shared CcViewModel are
 * compared with the previous launch and then overwritten. The previous launch may include one made
 * by WxMiniPayExecutor.
 */
package com.torveria.duapp.modules.pay.ccv2.pay

import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.WxPayErrorCodeEnum
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.CashierTracker
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * <p>
 * 微信支付执行器
 *
 */
class WxPayExecutor(
    activity: AppCompatActivity,
    viewModel: CcViewModel
) : CcPayMethodResolver(activity, viewModel), CcPayExecutor {

    /**
     * Accepts app pay and installment, and both run the same PayReq flow below.
     */
    override fun isAvailable(): Boolean {
        val methodCode = resolveMethodCode()
        return methodCode == PayMethodEnum.PAY_METHOD_ENUM_WXPAY.methodCode || methodCode == PayMethodEnum.PAY_METHOD_ENUM_WX_INSTALLMENT.methodCode
    }

    override fun pay() {
        // Reads the current LiveData value instead of observing it, so the pay-send result must
        // already be posted. If the result, its data or its payParams is missing, payParams
        // becomes an empty string.
        val payApiResult = viewModel.payResultLiveData.value
        val resultJson = payApiResult?.dataOrNull<PaySendModel>()
        val payParams = resultJson?.payParams ?: ""
        CashierTracker.logInfo("使用微信支付 ${resolveMethodCode()}")
        CashierTracker.trackPayStage(viewModel, "appSendPay", duration = 0L)
        val msgApi = WXAPIFactory.createWXAPI(
            activity,
            "YOUR_WECHAT_APP_ID"
        )

        val isWxInstalled = msgApi.isWXAppInstalled
        if (isWxInstalled) {
            // A null request means the parameter string could not be turned into a PayReq, and the
            // flow then ends without touching the lastPay* fields.
            val req: PayReq? = CcUtils.formatWxApiPayReq(payParams)
            if (req == null) {
                CashierTracker.logError("初始化微信支付参数失败")
                CcUtils.trackCashierActivityErrorDefault(
                    "CcWXPayExecutor",
                    "doWXPay",
                    "orderIno异常, orderIno = $payParams",
                    viewModel
                )
                val msg = "wxError formatWxApiMapFromPayParams $payParams"
                CashierTracker.trackPayStage(viewModel, "thirdError", msg, 0L)
                CcUtils.trackPaymentResultDefault(viewModel, isSuccess = false)
                CcUtils.showCopyToast()
                // This null-request path is the only place in this executor that reports the
                // pay-order exposure.
                viewModel.trackPayOrderExposure()
                if (!viewModel.isFloating) {
                    CcUtils.showFloatingCashier(activity, viewModel)
                }
            } else {
                CashierTracker.logInfo("序列化后的微信支付的参数 = " + GsonHelper.toJson(req))
                CashierTracker.logInfo("拉起微信支付的参数 = " + GsonHelper.toJson(req))
                CashierTracker.trackWxpayOpen(resolveMethodCode(), payParams)
                // The start time is stamped right before trackPayTime is called.
                viewModel.payStartMillis = SystemClock.elapsedRealtime()
                CashierTracker.trackPayTime(viewModel)

                viewModel.openApiStartMillis = SystemClock.elapsedRealtime()
                var sendReq = false
                var sendThrew = false
                // The openApi stage duration runs from viewModel.sendStartMillis to the
                // openApiStartMillis just stamped, so that field must hold the send start for the
                // value to mean anything.
                CashierTracker.trackPayStage(viewModel,
                    "openApi",
                    duration = CcUtils.elapsedMillis(viewModel.sendStartMillis, viewModel.openApiStartMillis))
                // An exception does not return early. sendReq stays false, but the failure branch
                // below is skipped because the exception has already been reported here.
                try {
                    sendReq = msgApi.sendReq(req)
                } catch (e: Exception) {
                    e.printStackTrace()
                    sendThrew = true
                    CcUtils.trackPaymentResultDefault(viewModel, isSuccess = false)
                    CcUtils.showCopyToast()
                    if (!viewModel.isFloating) {
                        CcUtils.showFloatingCashier(activity, viewModel)
                    }
                    CashierTracker.trackPayStage(viewModel, "thirdError", e.message, 0L)
                }
                // Set after every send attempt, including one that threw or returned false.
                viewModel.wxRequested = true
                // The checks run in the order below, and the first blank field wins. For example,
                // with appId set and partnerId empty, error is the partnerId message. If every
                // check passes, error stays empty and no copy toast is shown, but the error is
                // still tracked with that empty message.
                if (!sendReq && !sendThrew) {
                    CcUtils.trackPaymentResultDefault(viewModel, isSuccess = false)
                    var error = ""
                    if (req.appId == null || req.appId.isEmpty()) {
                        error = "checkArgs fail, invalid appId"
                    } else if (req.partnerId == null || req.partnerId.isEmpty()) {
                        error = "checkArgs fail, invalid partnerId"
                    } else if (req.prepayId == null || req.prepayId.isEmpty()) {
                        error = "checkArgs fail, invalid prepayId"
                    } else if (req.nonceStr == null || req.nonceStr.isEmpty()) {
                        error = "checkArgs fail, invalid nonceStr"
                    } else if (req.timeStamp == null || req.timeStamp.isEmpty()) {
                        error = "checkArgs fail, invalid timeStamp"
                    } else if (req.packageValue == null || req.packageValue.isEmpty()) {
                        error = "checkArgs fail, invalid packageValue"
                    } else if (req.sign == null || req.sign.isEmpty()) {
                        error = "checkArgs fail, invalid sign"
                    } else if (req.extData != null && req.extData.length > 1024) {
                        error = "checkArgs fail, extData length too long"
                    }
                    if (error.isNotEmpty()) {
                        CcUtils.showCopyToast()
                    }
                    // The same params error code is reported whichever field failed, so the detail
                    // is carried only by the error text.
                    val wxPayErrorCodeEnum = WxPayErrorCodeEnum.CODE_ERROR_PARAMS
                    CashierTracker.trackWxpayError("CcWXPayExecutor",
                        "doWXPay",
                        wxPayErrorCodeEnum.code.toString(),
                        error,
                        viewModel = viewModel)
                    CashierTracker.trackTradeOrderPayClick(viewModel, wxPayErrorCodeEnum.code, error)
                }

                // 同一订单 10 秒内重复拉起微信支付时上报
                val t = SystemClock.elapsedRealtime()
                val payCode = viewModel.lastPayCode
                // Matches the last code of either WeChat executor, so a mini-pay launch followed
                // by this one on the same order within 10000 ms is reported, while a gap of
                // exactly 10000 ms is not.
                if (payCode == PayMethodEnum.PAY_METHOD_ENUM_WXPAY.methodCode || payCode == PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY.methodCode || payCode == PayMethodEnum.PAY_METHOD_ENUM_WX_MINI_PAY_DIRECT.methodCode) {
                    if (viewModel.lastPayOrderNo == viewModel.orderNo && t - viewModel.lastPayMillis < 10000) {
                        CashierTracker.trackPayContinuous("CcWXPayExecutor",
                            "doWXPay",
                            PayMethodEnum.PAY_METHOD_ENUM_WXPAY.methodCode,
                            viewModel.orderNo,
                            t - viewModel.lastPayMillis,
                            viewModel = viewModel)
                    }
                }
                // Always records the app-pay code, even when this executor was chosen for
                // installment, and this also runs after a thrown or false send.
                viewModel.lastPayCode = PayMethodEnum.PAY_METHOD_ENUM_WXPAY.methodCode
                viewModel.lastPayMillis = t
                viewModel.lastPayOrderNo = viewModel.orderNo
            }
        } else {
            CashierTracker.logInfo("未安装微信")
            CcUtils.trackCashierActivityErrorDefault(
                "CcWXPayExecutor",
                PayMethodEnum.PAY_METHOD_ENUM_WXPAY.methodCode,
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
