/*
 * Lists cancel-payment dialog kinds: one shown at once when payment fails, one for before payment
 * that appears when the cashier closes.
 */
package com.torveria.duapp.modules.pay.ccv2.constants

enum class CashierCancelPayDialogTypeEnum(val value: String, val desc: String) {

    PAYMENT_FAILED_POP_LAYER("PAYMENT_FAILED_POP_LAYER", "支付失败类Dialog，支付失败立即弹窗"),
    PRE_PAYMENT_POP_LAYER("PRE_PAYMENT_POP_LAYER", "发起支付前的Dialog，关闭收银台时再弹窗")
}
