/*
 * Reports the result of a sign-status request for the Alipay pay-after-use method to analytics.
 * The caller passes in a shared Ref holder. onSuccess or onBzError writes an outcome into that
 * holder, and onFinish reads it back together with order, page and price data from the executor's
 * view model. onFinish sends whatever the holder contains when it runs, so the reported result
 * depends on which of the other callbacks wrote to it first.
 */
package com.torveria.duapp.modules.pay.ccv2.pay

import android.util.ArrayMap
import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.model.pay.CardCenterSignStatusModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import kotlin.jvm.internal.Ref
import api.model.SimpleErrorMsg

class AliPayResultCallback(
    val activationResult: Ref.ObjectRef<String>,
    val executor: CcAliPayExecutor, activity: AppCompatActivity
) : ToastErrorCallback<CardCenterSignStatusModel>(activity) {
    override fun onBzError(errorMsg: SimpleErrorMsg<CardCenterSignStatusModel>?) {
        super.onBzError(errorMsg)
        // A business error overwrites the holder with API_FAILURE, so onFinish reports that
        // instead of the caller's initial value.
        activationResult.element = "API_FAILURE"
    }

    override fun onFinish() {
        super.onFinish()

        val payOrderId = executor.viewModel.resolveOrderKey()
        // The checks run in order and the first match wins. For example, if isPageTypeTwoOrFive
        // and isPageTypeFive are both true, the page type is "5". If no flag matches and paySource
        // is 4, it is "9". Otherwise it falls back to "6".
        val sensorsPageType = when {
            executor.viewModel.isPageTypeSeven -> "7"
            executor.viewModel.isPageTypeEight -> "8"
            executor.viewModel.isPageTypeTwoOrFive -> if(executor.viewModel.isPageTypeFive) "5" else "2"
            executor.viewModel.paySource == 4 -> "9"
            else -> "6"
        }
        val priceCode = PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_PAY_AFTER_USE

        val method = executor.viewModel.findPayMethod(priceCode)
        // Uses the pay-after-use method's realPayAmount when the view model lists that method, and
        // falls back to the overall payAmount when findPayMethod returns null.
        val price = if (method != null) method.realPayAmount else executor.viewModel.payAmount

        val method_code = priceCode.methodCode
        val activation_result =activationResult.element
        val behavior_id = executor.viewModel.behaviorId
        val spu_id = executor.viewModel.orderNoOrList

        SensorTracker.track(
            "finance_app_click", "400002","8854",
            ArrayMap<String, Any?>(8).apply {
                put("order_id", payOrderId)
                put("pay_page_type", sensorsPageType)
                put("price", price)
                put("method_code", method_code)
                put("activation_result", activation_result)
                put("behavior_id", behavior_id)
                put("biz_order_id", spu_id)
            })
    }

    override fun onSuccess(model: CardCenterSignStatusModel?) {
        super.onSuccess(model)
        // A null model, or one whose isSignSuccess is not true, is recorded as FAILED.
        activationResult.element = if (model?.isSignSuccess() == true) "SUCCEEDED" else "FAILED"
    }
}
