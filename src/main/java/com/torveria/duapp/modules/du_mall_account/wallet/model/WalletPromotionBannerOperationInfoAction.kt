/*
 * Pairs a page URL with a finance entrance value for a banner action.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletPromotionBannerOperationInfoAction(
    val pageUrl: String? = null,
    val financeEntrance: String? = null
)
