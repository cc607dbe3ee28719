/*
 * Holds the nullable identity, title, picture and article number of one SPU.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model

data class SpuInfoModel(
    val articleNumber: String?,
    val spuPic: String?,
    val spuTitle: String?,
    val spuId: Long?,
)
