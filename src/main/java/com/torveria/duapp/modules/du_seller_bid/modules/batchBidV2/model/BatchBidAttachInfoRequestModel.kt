/*
 * Groups a bid type, a bidSkuList of Long values, an spuId and a BatchABTestOfAppDTO. Only bidType
 * is a var, and it defaults to 0. The other fields default to null.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model

data class BatchBidAttachInfoRequestModel(
    var bidType: Long = 0,
    val bidSkuList: List<Long>? = null,
    val spuId: Long? = null,
    val abTestOfAppDTO: BatchABTestOfAppDTO? = null,
)
