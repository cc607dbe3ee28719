/*
 * Records a created payment's type, order number and total amount, each with a default.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class PayCreate(
    /**
     * 支付方式
     */
    val paymentType: Int = 0,
    /**
     * 支付订单号
     */
     val payOrderNo: String? = null,
    val totalAmount: Long = 0,
){
    /**
     * Prints the same three fields in the data-class style.
     */
    override fun toString(): String {
        return "PayCreate(paymentType=$paymentType, payOrderNo=$payOrderNo, totalAmount=$totalAmount)"
    }
}
