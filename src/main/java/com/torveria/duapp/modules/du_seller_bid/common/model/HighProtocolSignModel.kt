/*
 * Carries the nullable result returned by SellerBidApi.highProtocolSign after signing.
 */
package com.torveria.duapp.modules.du_seller_bid.common.model

data class HighProtocolSignModel (
   val signResult:Boolean?
)
