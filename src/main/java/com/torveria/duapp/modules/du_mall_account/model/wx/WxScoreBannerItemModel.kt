package com.torveria.duapp.modules.du_mall_account.model.wx

/**
 * banner子model
 */
data class WxScoreBannerItemModel (
    val advId: String? = null,
    val imageUrl: String? = null,
    val aspectRatio: Float? = null,
    val routerUrl: String? = null
)
