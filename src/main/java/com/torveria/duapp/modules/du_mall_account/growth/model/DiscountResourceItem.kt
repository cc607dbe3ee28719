/*
 * Pairs an optional jump URL with an optional image, both defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_account.growth.model

data class DiscountResourceItem (
    val jumpUrl: String? = null,
    val jumpImage: String? = null
)
