/*
 * Holds one seller bid submission as mutable fields. The primary constructor takes the core bid
 * (type id, price, SKU, quantity, temporaryDisable) and optional flags that default to null, an
 * empty list or true. Extra page fields live in the class body. The secondary constructor builds
 * the core through the primary one, then copies its remaining arguments into those body fields, so
 * both paths give the same type.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

/**
 * Only sellerBiddingTypeId, price, skuId, quantity and temporaryDisable have no defaults and must
 * be passed. comeNoBackService gets a new empty mutable list for each instance. isCheckPrice
 * starts true, so a caller that leaves it out asks for the price check.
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
) {
    // The bid page's (V3) own fields: sent only when set (SellerBidFacade.submitBid).
    var deliveryTime: Int? = null
    /**
     * As body properties, these fields fall outside the data class's equals, hashCode, toString,
     * componentN and copy. Two requests that differ only here compare equal, and copy() gives them
     * back as null.
     */
    var spuId: String? = null
    var topSkuId: Long? = null
    var topSpuId: Long? = null
    var topBiddingType: Int? = null
    var submitUniqueId: String? = null
    var tagCodeList: List<Int>? = null
    var confirmIdle: Boolean? = null
    var shenCe: List<Int>? = null
    var autoBidFlag: Boolean? = null
    var topOrderNo: String? = null
    var startAutoBidFlag: Boolean? = null
    var topTaskTemplate: String? = null
    var sourceScene: String? = null
    var discernBiddingNo: Int? = null
    var randomClose: Boolean? = null
    var riskToastFlag: Boolean? = null
    var resaleReturnPoint: Boolean? = null
    var returnPoint: Boolean? = null
    /**
     * buyPrice is kept apart from price: the secondary constructor fills price from bidPrice and
     * this field from buyPrice.
     */
    var buyPrice: Long? = null
    var oceanOrderNo: Int? = null

    /**
     * The bid page's (BidSubmitCallBackV3) form: biddingType, bidPrice and checkPrice are
     * sellerBiddingTypeId, price and isCheckPrice, xAutoFollowPrice is submitAutoFollowPrice and
     * code is the write-off code (cateringVerificationCode). A missing quantity is 1, the page's
     * default quantity; temporaryDisable is false.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        biddingType: Int, bidPrice: Long, skuId: Long, deliveryTime: Int?, quantity: Int?,
        spuId: String?, topSkuId: Long?, topSpuId: Long?, topBiddingType: Int?, submitUniqueId: String?,
        tagCodeList: List<Int>?, checkPrice: Boolean, confirmIdle: Boolean?, shenCe: List<Int>?,
        autoBidFlag: Boolean?, topOrderNo: String?, startAutoBidFlag: Boolean?, topTaskTemplate: String?,
        sourceScene: String?, discernBiddingNo: Int?, randomClose: Boolean?, riskToastFlag: Boolean?,
        xAutoFollowPrice: Map<String, Any?>?, resaleReturnPoint: Boolean?, goodsFlowFlag: Boolean?,
        returnPoint: Boolean?, saleType: Int?, code: Long?, buyPrice: Long?, oceanOrderNo: Int?
    ) : this(
        sellerBiddingTypeId = biddingType, price = bidPrice, skuId = skuId, quantity = quantity ?: 1,
        isCheckPrice = checkPrice, temporaryDisable = false,
        submitAutoFollowPrice = xAutoFollowPrice as Map<String, Any>?, goodsFlowFlag = goodsFlowFlag,
        saleType = saleType, cateringVerificationCode = code
    ) {
        // This runs after delegation, so the core fields are already set, and each remaining
        // argument is copied as given, nulls included. For example, quantity null with bidPrice
        // 500 gives quantity 1 and price 500, and every body field passed as null stays null. The
        // xAutoFollowPrice cast is unchecked, so null values inside that map pass through
        // unchanged.
        this.deliveryTime = deliveryTime
        this.spuId = spuId
        this.topSkuId = topSkuId
        this.topSpuId = topSpuId
        this.topBiddingType = topBiddingType
        this.submitUniqueId = submitUniqueId
        this.tagCodeList = tagCodeList
        this.confirmIdle = confirmIdle
        this.shenCe = shenCe
        this.autoBidFlag = autoBidFlag
        this.topOrderNo = topOrderNo
        this.startAutoBidFlag = startAutoBidFlag
        this.topTaskTemplate = topTaskTemplate
        this.sourceScene = sourceScene
        this.discernBiddingNo = discernBiddingNo
        this.randomClose = randomClose
        this.riskToastFlag = riskToastFlag
        this.resaleReturnPoint = resaleReturnPoint
        this.returnPoint = returnPoint
        this.buyPrice = buyPrice
        this.oceanOrderNo = oceanOrderNo
    }
}
