/*
 * Data pair of a boolean risk result and an optional message.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.model

data class LegalAccountModel(
    val riskResult: Boolean,
    val msg: String?
)
