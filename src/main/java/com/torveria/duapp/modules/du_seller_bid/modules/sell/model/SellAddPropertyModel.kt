/*
 * Wraps a single text value for an add-property entry.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.model

data class SellAddPropertyModel(
    val text:String
)
