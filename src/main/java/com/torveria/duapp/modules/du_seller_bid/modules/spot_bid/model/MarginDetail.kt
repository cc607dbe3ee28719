/*
 * Plain data row of four fields, each defaulting to zero or null.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model

data class MarginDetail(
    val itemType: Int = 0,
    val depositDes: String? = null,
    val deposit: Long = 0,
    val symbol: String? = null
)
