/*
 * Pairs a button type code with its optional label text.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.model

data class ButtonInfoModel(
    val buttonType: Int,
    val buttonContent: String?
)
