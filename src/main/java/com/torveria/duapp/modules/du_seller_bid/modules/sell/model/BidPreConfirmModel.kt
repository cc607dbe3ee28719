/*
 * Holds one success flag and no other result data.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.model

data class BidPreConfirmModel(
    val success: Boolean
)
