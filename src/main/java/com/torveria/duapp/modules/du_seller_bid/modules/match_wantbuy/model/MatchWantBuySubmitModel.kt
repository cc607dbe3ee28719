/*
 * Carries the values of a want-buy match submission as mutable properties. The primary constructor
 * takes the shared fields, and a secondary constructor delegates to it and then fills the body
 * fields. comeNoBackService has no default, so every call to the primary form must pass it.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy.model

data class MatchWantBuySubmitModel(
    var saleType: Int = 0,
    var skuId: Long = 0,
    var price: Long = 0,
    var quantity: Int = 0,
    var requestId: String? = null,
    var afterSaleType: Int? = null,
    var comeNoBackService: List<String>,
    var relationBidNo: String? = null,
    var buyerFrom: String? = null,
    var tabId: Int = 0,
    var agreeAgreement: Boolean? = null, // 是否同意协议条款
    var bidSource: Int? = null,
) {
    // The bid page's (V3) own fields (MatchBidSubmitCallBackV3), sent by commitMatchWantBuy.
    var biddingType: Int = 0
    var tags: List<String>? = null
    var bizSource: String? = null
    var src: String? = null
    var shelfType: Int = 0
    var scene: Int? = null

    /** The bid page's form: afterSaleChoice is afterSaleType; no service is dropped. */
    constructor(
        biddingType: Int, skuId: Long, price: Long, quantity: Int, requestId: String?, afterSaleChoice: Int?,
        tags: List<String>?, bizSource: String?, src: String?, shelfType: Int, scene: Int?
    ) : this(skuId = skuId, price = price, quantity = quantity, requestId = requestId,
        afterSaleType = afterSaleChoice, comeNoBackService = emptyList()) {
        // These fields are assigned after delegation because the primary constructor has no
        // parameters for them. saleType and tabId stay 0, while relationBidNo, buyerFrom,
        // agreeAgreement and bidSource stay null.
        this.biddingType = biddingType
        this.tags = tags
        this.bizSource = bizSource
        this.src = src
        this.shelfType = shelfType
        this.scene = scene
    }
}
