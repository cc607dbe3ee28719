package com.torveria.duapp.modules.du_mall_address.locate.view

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.log2.AppLogger
import app.router2.BankCardRouter
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.DataConfig
import com.torveria.duapp.modules.pay.ccv2.callback.CashierRealNameBeforeAddBankCardViewCallback

/**
 * The result of the real-name check that the cashier asks for before a bank (debit) card is added
 * (CashierRealNameBeforeAddBankCardViewCallback.addressLauncher). As BankCardBindResultCallback does
 * for credit cards: on success the check is no longer required, the success is reported and the
 * bind-card page opens for the order's whole pay amount. Any other result changes nothing.
 */
class AddressResultCallback(val callback: CashierRealNameBeforeAddBankCardViewCallback) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        AppLogger.info("CashierTrackLog: 添加银行卡前实名认证成功，跳转绑定银行卡")
        val viewModel = callback.viewModel
        viewModel.isRealNameRequired = false
        val methodCode = viewModel.ccCurrentPayMethodLiveData.value?.currentPayMethod?.methodCode ?: ""
        val authMap = TrackMapFactory.newArrayMap(
            8,
            "method_code", methodCode,
            "behavior_id", viewModel.resolveBehaviorId()
        )
        authMap.put("biz_order_id", viewModel.bizNo)
        authMap.put("authentication_status", "success")
        SensorTracker.track("finance_app_click", "400002", "9185", authMap)
        val bankCard = viewModel.bankCardInfoLiveData.value
        BankCardRouter.navigateToBindCardSimple(
            callback.activity,
            bankCard?.bankCode ?: "",
            viewModel.bizNo,
            viewModel.payAmount,
            bankCard?.bankName ?: "",
            DataConfig.BankCardPageSource.CheckoutCounter.source,
            viewModel.getCashierPageType(),
            viewModel.resolveBehaviorId()
        )
    }
}
