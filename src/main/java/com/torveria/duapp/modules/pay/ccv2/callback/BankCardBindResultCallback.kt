/*
 * Handles the result of the real-name verification screen that is opened before a credit card is
 * bound. Only a RESULT_OK result does anything; every other result code is ignored. On success it
 * clears the view model's real-name flag and reports a success event. It then opens binding either
 * through the pre-consult helper or straight through the bind-card router, depending on an A/B
 * value. Finally it launches a coroutine that marks the order page and reports a bind-start event,
 * reading all of its inputs from the view model held by the passed-in callback.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.DataConfig
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.helper.CcBcPreConsultHelper
import kotlinx.coroutines.launch
import app.log2.AppLogger
import app.router2.BankCardRouter

/**
 * 绑定信用卡前实名认证的结果回调, 认证成功后跳转绑定信用卡
 */
class BankCardBindResultCallback(val callback: CashierRealNameBeforeAddBankCardViewCallback) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            AppLogger.info("CashierTrackLog: 绑定信用卡前实名认证成功，跳转绑定信用卡")
            // Set before either navigation branch runs, so any code that reads the flag after the
            // bind page opens sees it as false.
            callback.viewModel.isRealNameRequired = false
            // The success event and both navigation branches use the instalment pay method's code,
            // not the currently selected method, which is read only for the bind-start event
            // below.
            val instalmentPayMethod = PayMethodEnum.PAY_METHOD_ENUM_CREDIT_CARD_INSTALMENT_PAY
            // 埋点：实名认证成功
            val authMap = TrackMapFactory.newArrayMap(
                8,
                "method_code", instalmentPayMethod.methodCode,
                "behavior_id", callback.viewModel.resolveBehaviorId()
            )
            authMap.put("biz_order_id", callback.viewModel.bizNo)
            authMap.put("authentication_status", "success")
            SensorTracker.track("finance_app_click", "400002", "9185", authMap)
            // 跳转到绑定银行卡页面
            if (AbTestManager.getStringValue("587_cashier_pre_bc_action", "0").equals("1")) {
                // The A/B value is compared as a string, so any value except "1", including the
                // default "0" when the key is absent, takes the router branch below.
                AppLogger.info("CashierTrackLog: isCashierPreBankCardAction = true, 调用bcPreConsult")
                CcBcPreConsultHelper.requestBcPreConsult(callback.activity,callback.viewModel,"CASHIER_BANK_INSTALLMENT_BIND", instalmentPayMethod.methodCode)
            } else {
                AppLogger.info("CashierTrackLog: isCashierPreBankCardAction = false, 走原流程，调用showAddBankCardActivity")
                val bankCode = callback.viewModel.bankCardInfoLiveData.value?.bankCode ?: ""
                val bizNo = callback.viewModel.bizNo
                // When isJw06b is set, the amount is the view model's payAmount. Otherwise it is
                // the instalment method's realPayAmount, or 0L if findPayMethod finds no such
                // method.
                val payAmount: Long = if (callback.viewModel.isJw06b) {
                    callback.viewModel.payAmount
                } else {
                    callback.viewModel.findPayMethod(instalmentPayMethod)?.realPayAmount ?: 0L
                }
                val bankName = callback.viewModel.bankCardInfoLiveData.value?.bankName ?: ""
                val source = DataConfig.BankCardPageSource.CheckoutCounter.source
                val viewModel = callback.viewModel
                // The first matching flag wins. For example, isJw06c gives "7" even when
                // isCreditPay is also set, and isCreditPay gives "5" with isJw06b or "2" without
                // it. paySource 4 is checked only after all the flags, and anything else gives
                // "6". The submit button's exposure tracking uses the same mapping.
                val payPageType = if (viewModel.isJw06c) "7"
                else if (viewModel.isJw24) "8"
                else if (viewModel.isCreditPay) (if (viewModel.isJw06b) "5" else "2")
                else if (viewModel.paySource == 4) "9"
                else "6"
                val behaviorId = callback.viewModel.resolveBehaviorId()
                BankCardRouter.navigateToBindCardSimple(
                    callback.activity,
                    bankCode,
                    bizNo,
                    payAmount,
                    bankName,
                    source,
                    payPageType,
                    behaviorId
                )
            }
            // The coroutine runs in the callback's lifecycleScope and is not awaited, so the
            // bind-start event below is sent without waiting for it to finish.
            callback.lifecycleScope.launch { markOutOrderPageAfterRealName(callback) }
            // 埋点：开始绑定
            val methodCode =
                callback.viewModel.ccCurrentPayMethodLiveData.value?.currentPayMethod?.methodCode ?: ""
            val bindMap = TrackMapFactory.newArrayMap(
                8,
                "method_code", methodCode,
                "behavior_id", callback.viewModel.resolveBehaviorId()
            )
            bindMap.put("biz_order_id", callback.viewModel.bizNo)
            bindMap.put("bind_status", "start")
            SensorTracker.track("finance_app_click", "400002", "9187", bindMap)
        }

    }
}
