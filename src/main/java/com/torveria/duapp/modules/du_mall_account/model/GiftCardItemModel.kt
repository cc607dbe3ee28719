/*
 * Describes one gift card entry; cardAmount is required and the rest are optional.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class GiftCardItemModel(
    val cardAmount: Long,
    val cardCountText: String? = null,
    val icon: String? = null,
)
