/*
 * Groups a banner's code, financeInfo, operationId, an untyped operationSpmObject map and nested
 * operationInfo, all defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletPromotionBannerModule(
    val code: String? = null,
    val financeInfo: String? = null,
    val operationId: String? = null,
    val operationSpmObject: Map<String, Any>? = null,
    val operationInfo: WalletPromotionBannerOperationInfo? = null,
)
