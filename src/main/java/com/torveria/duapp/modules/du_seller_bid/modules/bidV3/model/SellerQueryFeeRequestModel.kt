package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

/**
 * Every field has a default, so callers pass only what applies; the two non-null flags default to
 * false.
 */
data class SellerQueryFeeRequestModel(
    val skuId: Long? = null,
    val price: Long? = null,
    val biddingType: Int? = null,
    val quantity: Int? = null,
    val afterSaleType: Int? = null,
    val ifBatchConfirm: Boolean = false,
    val saleType: Int? = null,
    val matchBuyerExpectInfoFlag: Boolean? = null,
    val relationBidNo: String? = null,
    val appGuideAb: Int? = null,
    val sellerBiddingNo: String? = null,
    val appConfirmNewBidAb: Boolean = false,
)
