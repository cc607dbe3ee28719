package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

/**
 * Only sellerBiddingTypeId, price, skuId, quantity and temporaryDisable must be passed. Every
 * other field defaults to null, except isCheckPrice, which defaults to true, and
 * comeNoBackService, which gets a new empty list per instance. All fields are var, so equals and
 * hashCode change after mutation.
 */
data class BidSubmitRequestModel(
    var sellerBiddingTypeId: Int,
    var price: Long,
    var skuId: Long,
    var quantity: Int,
    var oldQuantity: Int? = null,
    var sellerBiddingNo: String? = null,
    var buyerBiddingNo: String? = null,
    var billNo: String? = null,
    var billNoList: List<String>? = null,
    var stockNo: String? = null,
    var requestId: String? = null,
    var isAgreeGuaranteeOption: Boolean? = null,
    var comeNoBackService: MutableList<String> = mutableListOf(),
    var isCheckPrice: Boolean = true,
    var afterSaleType: Int? = null,
    var bidWhInvReqs: List<BidWhInvReqsModel>? = null,
    var ignoreRisk: Boolean? = null,
    var relationBidNo: String? = null,
    var agreeAgreement: Boolean? = null,
    var temporaryDisable: Boolean,
    var buyerFrom: String? = null,
    var bidSource: Int? = null,
    var preBuyerAging: Int? = null,
    var depositDeductPopUpWindow: Boolean? = null,
    var submitAutoFollowPrice: Map<String, Any>? = null,
    var activityType: String? = null,
    var activityId: String? = null,
    var activitySource: Int? = null,
    var bidStrategyGuide: BidStrategyGuide? = null,

    var isAgreeNormalTransferWhInvAutoBid: Boolean? = null,
    var goodsFlowFlag: Boolean? = null,
    var signedReturnKeepSell: Boolean? = null,

    var saleType: Int? = null, // 出售类型

    var cateringVerificationCode: Long? = null,

    var virtualPreSellTime: Long? = null,
    var preAging: Int? = null,
)
