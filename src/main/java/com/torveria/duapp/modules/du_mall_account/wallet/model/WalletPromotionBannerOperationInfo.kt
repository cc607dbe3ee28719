/*
 * Holds one banner's image size, image URL and its optional actions, all nullable.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletPromotionBannerOperationInfo(
    val imgSize: String? = null,
    val imgUrl: String? = null,
    val actionList: List<WalletPromotionBannerOperationInfoAction>? = null
)
