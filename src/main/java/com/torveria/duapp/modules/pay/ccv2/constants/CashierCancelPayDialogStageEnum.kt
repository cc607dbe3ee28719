/*
 * Names when a cancel-payment dialog applies: after payment is sent, or during pre-payment steps
 * like signing or card binding.
 */
package com.torveria.duapp.modules.pay.ccv2.constants

enum class CashierCancelPayDialogStageEnum(val value: String, val desc: String) {

    PAYMENT("PAYMENT", "appSend发起支付"),
    PRE_PAYMENT("PRE_PAYMENT", "签约、绑卡等操作")
}
