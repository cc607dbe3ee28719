/*
 * Pairs an optional protocol title with its URL; both default to null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.model

data class MerchantAgreementModel(
    val protocolTitle: String? = null,
    val protocolUrl : String? = null,
)
