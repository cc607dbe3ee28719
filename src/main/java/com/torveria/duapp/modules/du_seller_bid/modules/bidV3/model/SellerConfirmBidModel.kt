/*
 * Holds the fields of a seller's bid confirmation in one mutable data class, with its A/B test
 * data typed by the batch bid model's class under a local alias.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchABTestOfAppDTO as ABTestOfAppDTO

/**
 * Only price lacks a default, so it is the one argument every caller must pass, even if null.
 * Every other field starts at 0, false or null.
 */
data class SellerConfirmBidModel(
    var skuId: Long = 0,
    var sellerBiddingTypeId: Int = 0,
    var price: Long?,
    var sellerBiddingNo: String? = null,
    var buyerBiddingNo: String? = null,
    var relationBidNo: String? = null,
    var saleType: Int? = null,
    var tabId:Int? = null,
    var revisedPrice: Long? = null,
    var stockNo :String? = null,
    var billNo:String? = null,
    var activityType:String? = null,
    var activityId:String? = null,
    var abTestOfAppDTO:ABTestOfAppDTO? = null,
    var appConfirmNewBidAb:Boolean = false,
    var fromAPM: Boolean = false,
)
