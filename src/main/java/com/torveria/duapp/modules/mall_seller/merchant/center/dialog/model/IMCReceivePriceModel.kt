/*
 * Pairs a boolean result with an optional toast message string.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.dialog.model

data class IMCReceivePriceModel(
    val result: Boolean,
    val toast: String?,
)
