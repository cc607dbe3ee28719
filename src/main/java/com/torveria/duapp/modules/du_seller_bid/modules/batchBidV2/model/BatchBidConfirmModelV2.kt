/*
 * Combines a list of BatchBidSkuModel entries, SPU-level common info and SpuInfoModel, which must
 * all be passed even if null. It also holds an optional DetainmentTextInfo and
 * newGuideDisplayFlag, which both default to null.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model

import com.torveria.duapp.modules.du_mall_common.noback.model.DetainmentTextInfo

data class BatchBidConfirmModelV2(
    val skuSellerBiddingConfirmDTOList: List<BatchBidSkuModel>?,
    val spuSellerBidCommonInfo: SpuBidCommonInfoModel?,
    val spuInfo: SpuInfoModel?,
    /**
     * 挽留信息
     */
    val detainmentTextInfo: DetainmentTextInfo? = null,
    val newGuideDisplayFlag: Boolean? = null
)
