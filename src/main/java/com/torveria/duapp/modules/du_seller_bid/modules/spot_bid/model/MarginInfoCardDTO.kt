/*
 * Groups a nullable title with a nullable, mutable list of MarginDetail rows.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model

data class MarginInfoCardDTO(
    val title: String? = null,
    val depositDetailList: MutableList<MarginDetail>? = null
)
