/*
 * Optional min and max bounds for one form input, each with its toast text.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.presale.model

data class InputLimitModel(
    val min: Int? = null,
    val max: Int? = null,
    val minToast: String? = null,
    val maxToast: String? = null,
)
