/*
 * Wraps a single user ID, which defaults to zero.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class BuySkuExtendModel(
    val uid: Long = 0
)
