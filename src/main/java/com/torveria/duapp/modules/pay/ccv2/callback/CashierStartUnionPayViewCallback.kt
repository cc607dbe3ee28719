/*
 * Handles the result that comes back from the UnionPay app, and registers an IgnoreResultEvent
 * observer in onCreate. A missing or empty pay_result extra ends handling after one log line. A
 * result containing "success" is tracked as an HTTP success. Any other result is tracked as order
 * exposure, payment failure, HTTP error and a click, and then one of three things is shown: the
 * paid toast, a cashier state change or the copy toast.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.du_mall_common.api.unwrapResult
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import com.torveria.duapp.modules.pay.util.CashierTracker
import events.IgnoreResultEvent

class CashierStartUnionPayViewCallback(activity: AppCompatActivity) : CashierBaseViewCallback(activity) {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        CashierTracker.logInfo("CashierStartUnionPayViewCallback，onActivityResult")
        // requestCode and resultCode are not checked; only the pay_result extra decides which path
        // runs.
        val upPayResult = data?.extras?.getString("pay_result") ?: ""
        if (upPayResult.isEmpty()) {
            return
        }
        CashierTracker.logInfo("从云闪付回调回来，去查支付结果, upPayResult = $upPayResult")
        // This is a substring match, so any value that contains "success", even inside a longer
        // text, counts as success.
        if (upPayResult.contains("success")) {
            CcUtils.trackCashierHttpSuccessDefault(
                "union_pay", "银联支付成功, upPayResult = $upPayResult",
                "union_pay", "",
                viewModel
            )
        } else {
            viewModel.trackPayOrderExposure()
            CcUtils.trackPaymentResultDefault(viewModel, false, upPayResult)
            CcUtils.trackCashierHttpErrorDefault(
                "union_pay", "银联支付失败, upPayResult = $upPayResult",
                "union_pay", upPayResult,
                viewModel
            )
            val isUnionPayInstalled = CcUtils.isUnionPayInstalled()
            CashierTracker.logInfo("CashierStartUnionPayViewCallback，onActivityResult 云闪付安装状态 = $isUnionPayInstalled")
            CashierTracker.trackTradeOrderPayClick(
                viewModel,
                -1, upPayResult
            )
            val paidToast = viewModel.paySendResult.value?.unwrapResult<PaySendModel>()?.paidToast
            // The paid toast is shown only when the UnionPay app is not installed and the last pay
            // send returned a non-empty paidToast. Otherwise the sdkCodeList decides what happens.
            if (!isUnionPayInstalled && !paidToast.isNullOrEmpty()) {
                ToastUtils.showToast(paidToast)
            } else {
                // This needs an exact entry in the list. A null cancel-dialog model or a null list
                // counts as not an SDK code, which leads to the copy toast.
                val isSdkCode = viewModel.cancelPayDialogModel?.sdkCodeList?.contains(upPayResult) == true
                if (isSdkCode) {
                    CcUtils.notifyCashierStateChanged(activity, viewModel, isSdkCode, false)
                } else {
                    CcUtils.showCopyToast()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        PageEventBus.getInstanceFromOwner(activity).of(IgnoreResultEvent::class.java)
            .observe(this, IgnoreResultObserver())
    }
}
