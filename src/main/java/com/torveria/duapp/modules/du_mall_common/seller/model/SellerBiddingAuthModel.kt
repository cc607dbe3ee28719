/*
 * Pairs a nullable seller auth flag with its message; both default to null.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

data class SellerBiddingAuthModel(
    val sellerAuth: Boolean? = null,
    val sellerAuthMsg: String? = null,
)
