package com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy.model

/**
 * Only comeNoBackService lacks a default, so every construction must pass a list, even an empty
 * one.
 */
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
)
