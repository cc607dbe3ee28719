/*
 * Runs when the user taps submit in the pay selector. It first reports a "trade_box_block_click"
 * event built from the dialog's order, pay-method and cashier-strategy values. It then picks one
 * of two flows. If there is no real order number, a virtual order number is set, and signCallback
 * exists, it hands control to that callback, optionally after showing a loading dialog. Otherwise
 * it calls commitPay.
 */
package com.torveria.duapp.modules.pay.ui

import android.util.ArrayMap
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.modules.du_mall_common.extension.showLoadingDialogWithDefaults
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

class PaySelectorDialogSetViewOnClickListener2(private val dialog: PaySelectorDialog) : Function0<Unit> {

    // Tracks the submit click, then either hands over to the sign callback or commits the payment
    override fun invoke() {
        // prior_source and type_id are both filled from typeId.
        val tagPriorSource = dialog.typeId
        val tagOrderId = dialog.getOrderIdForTrack()
        val tagPaymentMethod = dialog.getStaticsPayType2()
        val tagPriorPageSourceTitle = dialog.priorPageSourceTitle ?: ""
        val tagPriorPageUrl = dialog.priorPageUrl ?: ""
        val tagMethodCode = dialog.findPayMethod(dialog.selectedPayTool)?.methodCode ?: ""
        val tagMethodTitle = dialog.getSelectedMethodName()
        val tagPayOrderType = dialog.getIsCrossText()
        val tagTypeId = dialog.typeId
        val cashierModel = dialog._cashierModel
        val tagCashierStrategyId = cashierModel?.cashierAttachInfo?.strategyId ?: ""

        val properties = ArrayMap<String, Any?>(8)
        properties["prior_source"] = tagPriorSource
        properties["order_id"] = tagOrderId
        properties["payment_method"] = tagPaymentMethod
        properties["prior_page_source_title"] = tagPriorPageSourceTitle
        properties["prior_page_url"] = tagPriorPageUrl
        properties["method_code"] = tagMethodCode
        properties["method_title"] = tagMethodTitle
        properties["pay_order_type"] = tagPayOrderType
        properties["type_id"] = tagTypeId
        // This key is always sent as an empty string.
        properties["trade_strategy_id"] = ""
        properties["cashier_strategy_id"] = tagCashierStrategyId
        SensorTracker.track("trade_box_block_click", "522", "674", properties)

        val virtualOrderNum = dialog.virtualOrderNum
        // The sign path needs all three conditions. If any one fails, for example when orderNum is
        // non-empty, the code falls through to commitPay.
        if (dialog.orderNum.length == 0 && !virtualOrderNum.isNullOrEmpty() && dialog.signCallback != null) {
            // The loading dialog appears only when the AB value is exactly "1", and the value
            // defaults to "0".
            if (AbTestManager.getStringValue("576_cashier_jockey_loading_show", "0") == "1" && dialog.activity != null) {
                val activity = dialog.activity
                activity?.showLoadingDialogWithDefaults(true, 2)
            }
            dialog.signCallback?.onAction()
        } else {
            dialog.commitPay()
        }
    }
}
