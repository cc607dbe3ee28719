/*
 * Shows the expand-more row of the installment confirm list: update stores the expand model and
 * makes the whole view call onExpandClick and send a click event, while run sends an exposure
 * event for the same method code.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import androidx.collection.ArrayMap
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.model.CashierInstallmentConfirmItemExpandModel

/**
 * 分期确认框-展开更多View
 */
internal class CashierInstallmentConfirmExpandView(
    context: Context,
    private val onExpandClick: () -> Unit,
) : CcBaseView<Any?>(context, null, 0) {

    /**
     * Null until update runs, so an earlier run reports an empty method_code.
     */
    private var expandModel: CashierInstallmentConfirmItemExpandModel? = null

    override fun getLayoutId(): Int {
        return R.layout.item_cashier_installment_confirm_expand
    }

    override fun run() {
        super.run()
        val methodCode = expandModel?.payMethod?.methodCode
        // Both events use the same page and block ids and the middle_popup floating type.
        SensorTracker.track(
            "trade_order_pay_exposure",
            "3653",
            "8239",
            ArrayMap<String, Any>(8).apply {
                put("method_code", methodCode.orEmpty())
                put("installment_floating_type", "middle_popup")
            }
        )
    }

    override fun update(model: Any?) {
        // Any other model type throws ClassCastException here.
        model as CashierInstallmentConfirmItemExpandModel
        super.update(model)

        this.expandModel = model

        setDefaultClickListener {
            // The callback fires before the click event is tracked.
            onExpandClick.invoke()

            val methodCode = model.payMethod.methodCode
            SensorTracker.track(
                "trade_order_pay_click",
                "3653",
                "8239",
                ArrayMap<String, Any>(8).apply {
                    put("method_code", methodCode.orEmpty())
                    put("installment_floating_type", "middle_popup")
                }
            )
        }
    }
}
