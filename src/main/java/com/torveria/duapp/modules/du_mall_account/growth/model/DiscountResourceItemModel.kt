/*
 * Carries the same two nullable fields, jumpUrl and jumpImage, as DiscountResourceItem.
 */
package com.torveria.duapp.modules.du_mall_account.growth.model

data class DiscountResourceItemModel(
    val jumpUrl: String? = null,
    val jumpImage: String? = null
)
