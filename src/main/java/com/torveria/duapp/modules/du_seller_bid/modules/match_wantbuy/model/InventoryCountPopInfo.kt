/*
 * Nullable title, content and cancel/confirm button texts carried as one value.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy.model

data class InventoryCountPopInfo(
    val title: String?,
    val content: String?,
    val cancelButton: String?,
    val confirmButton: String?
)
