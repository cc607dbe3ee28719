/*
 * Holds the parameters of a seller fee query as an immutable data class in which every field has a
 * default, so callers pass only the ones that matter to them.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

/**
 * Every field except ifBatchConfirm and appConfirmNewBidAb is nullable and defaults to null; those
 * two are non-null Booleans that default to false.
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
    val useQuality: Boolean? = null, // 批量出价：按质检口径计费
    val source: Int? = null,
    val supportGuideActivity: Boolean? = null, // 是否支持返回引导活动
    val personalFlag: Boolean? = null, // 即时变现：买家是否改过价
    val type: Int? = null,
    val fromAPM: Boolean? = null,
)
