/*
 * Holds one installment option and its mutable selection flag.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class BuyInstallmentItemModel(
    val term: Int? = null, // 分期数
    val monPay: String? = null, // 每月需支付
    val handlingFee: String? = null, // 手续费
    val label: String? = null,
    val periodSkuId: String? = null,
    var select:Boolean = false
) {
    var titleStr: String? = null
    fun getTitle(): String {
        // Null parts become empty, so with both null the title is a single space.
        return monPay.orEmpty() + " " + handlingFee.orEmpty()
    }
}
