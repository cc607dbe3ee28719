/*
 * Plain data holder for a batch bid confirmation; every property has a default, so it can be built
 * with no arguments.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model

import com.torveria.duapp.modules.du_mall_common.model.seller.BidSkuParams

data class BatchBidConfirmRequestModel(
    var bidType :Int = 0,
    val bidSkuList: List<BidSkuParams>? = null,
    val activityType: String? = null,
    val activityId: String? = null,
    val abTestOfAppDTO: BatchABTestOfAppDTO? = null
)
