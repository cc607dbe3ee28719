/*
 * Launches the Alipay mini-program cashier with a view intent built from the pay method's
 * extension info, and records each stage through CashierTracker. pay() reads that ext info, parses
 * callSdkUri and takes one of three paths: bad parameters, Alipay not installed, or opening the
 * URI. Both failure paths and any exception show the floating cashier; only a successful launch
 * marks third-party payment as opened.
 */
package com.torveria.duapp.modules.pay.ccv2.pay

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethodCallSdkTypeEnum
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethodExtInfoModel
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.event.CashierSubmitPayType
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.CashierTracker

/**
 * 支付宝小程序
 */
class CcAliPayMiniPayExecutor(activity: AppCompatActivity, viewModel: CcViewModel, val payMethod: PayMethodEnum?, val alternativePopType: String?) : CcPayMethodResolver(activity, viewModel), CcPayExecutor {

    /**
     * Depends only on the view model's mini-app flag, not on payMethod or the resolved method
     * code.
     */
    override fun isAvailable(): Boolean {
        return viewModel.isMiniAppCallSdk()
    }

    override fun pay() {
        val payMethodCode = payMethod?.methodCode
        val payMethodModel = viewModel.findPayMethodByCode(payMethodCode)
        // 支付方式未下发扩展信息时使用默认扩展信息
        val payMethodExtInfo = (payMethodModel?.payMethodExtInfo ?: "").takeIf { it.isNotEmpty() } ?: viewModel.fallbackPayMethodExtInfo
        // A null parse result leaves callSdkUri null, which leads to the parameter-error branch.
        val extInfoModel = GsonHelper.fromJson(payMethodExtInfo, PayMethodExtInfoModel::class.java, "GsonHelper_fromJson") as PayMethodExtInfoModel?
        val callSdkUri = extInfoModel?.callSdkUri
        if (callSdkUri.isNullOrEmpty()) {
            CcUtils.trackPaymentResult(viewModel, false)
            CcUtils.showCopyToast()
            CashierTracker.logError("下发的支付宝小程序参数有误")
            CashierTracker.trackPayStage(viewModel, "thirdError", "下发的支付宝小程序参数有误")
            CcUtils.showFloatingCashier(activity, viewModel)
        } else {
            if (!CcUtils.isAlipayInstalled()) {
                CashierTracker.trackPayStage(viewModel, "thirdError", "noInstallment")
                ToastUtils.showToast(R.string.du_pay_auto_gen_322.getStringRes())
                CcUtils.showFloatingCashier(activity, viewModel)
            } else {
                try {
                    // The order details are joined into one string and passed through Uri.encode,
                    // so their & and = become %26 and %3D, while thirdPartSchema is appended
                    // unencoded. For example, typeId 2 with the cancel-dialog popType gives
                    // ...%26typeId%3D2...%26fromAlternativePop%3D1&thirdPartSchema=...; any other
                    // popType, null included, gives 0.
                    val callSdkUriEnd = callSdkUri + Uri.encode("&typeId=" + viewModel.typeId + "&orderNum=" + viewModel.orderNum + "&paySource=" + viewModel.getPaySource() + "&fromAlternativePop=" + (if (alternativePopType == CashierSubmitPayType.CASHIER_CANCEL_DIALOG.value) "1" else "0")) + "&thirdPartSchema=" + "examplepaycallback://pay/"
                    val uri = Uri.parse(callSdkUriEnd)
                    // Both timestamps are reset just before launch so no value from an earlier
                    // attempt survives; elapsedRealtime is monotonic and ignores wall-clock
                    // changes.
                    viewModel.thirdPayBackTime = 0
                    viewModel.thirdPayOpenTime = SystemClock.elapsedRealtime()
                    CashierTracker.trackPayStage(viewModel, "openApi")
                    val browserIntent = Intent(Intent.ACTION_VIEW, uri)
                    activity.startActivity(browserIntent)
                    CashierTracker.logInfo("打开支付宝小程序，uri=${uri}")
                    // Set only after startActivity returns; if that call throws, the catch block
                    // runs and this flag is left unchanged.
                    viewModel.hasOpenedThirdPay = true
                    CcUtils.trackOpenPay(viewModel, callSdkUri, payMethod?.methodCode ?: "")
                    CashierTracker.trackAlipayOpen(resolveMethodCode(), payMethodExtInfo, PayMethodCallSdkTypeEnum.MINI_APP.type)
                } catch (e: Exception) {
                    // Any exception while building or launching the URI is reported as a failed
                    // payment.
                    e.printStackTrace()
                    CashierTracker.trackPayStage(viewModel, "thirdError", e.message)
                    CcUtils.trackPaymentResult(viewModel, false)
                    CcUtils.showCopyToast()
                    CcUtils.showFloatingCashier(activity, viewModel)
                    CcUtils.trackCashierActivityError("CcAliPayMiniPayExecutor", message = e.message ?: "")
                }
            }
        }
    }

}
