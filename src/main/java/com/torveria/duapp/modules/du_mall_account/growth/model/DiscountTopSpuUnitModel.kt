/*
 * Pairs a title and a recommendation word with a list of recommended products, all optional.
 */
package com.torveria.duapp.modules.du_mall_account.growth.model

data class DiscountTopSpuUnitModel(
    val title: String? = null,
    val recommendItems: List<DiscountTopProductInfo>? = null,
    val recommendWord: String? = null
)
