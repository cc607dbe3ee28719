/*
 * Holds two read-only boolean flags, both false unless set at construction.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model

data class BatchGrayModel (
    val inGray:Boolean = false,
    val inGrayForAppConfirmNewBidAb:Boolean = false

)
