/*
 * Image tip with a fixed title and placeholder URL; only photoUrl can be reassigned after
 * construction.
 */
package com.torveria.duapp.modules.mall_seller.merchant.goods_management.model

data class MGMImageTipsModel(
        val title: String?,
        val placeholderUrl: String?,
        var  photoUrl: String?,
)
