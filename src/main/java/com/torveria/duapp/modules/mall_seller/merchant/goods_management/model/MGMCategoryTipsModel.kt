/*
 * Immutable category tip holding an integer type plus optional title and subtitle text.
 */
package com.torveria.duapp.modules.mall_seller.merchant.goods_management.model

data class MGMCategoryTipsModel(
        val type: Int,
        val title: String?,
        val subtitle: String?
)
