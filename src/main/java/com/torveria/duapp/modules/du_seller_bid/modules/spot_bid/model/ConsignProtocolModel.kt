/*
 * Holds a single isSigned flag, which defaults to false when omitted.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model

data class ConsignProtocolModel(
        val isSigned: Boolean = false
)
