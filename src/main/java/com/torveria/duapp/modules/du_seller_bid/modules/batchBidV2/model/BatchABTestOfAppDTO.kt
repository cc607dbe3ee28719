/*
 * Carries one optional string, bidInfoSimplifyValue, which stays null unless the caller sets it.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model

data class BatchABTestOfAppDTO(
    val bidInfoSimplifyValue: String? = null,
)
