package com.torveria.duapp.modules.du_mall_account.model.wx

/*
* banner
 */
data class WxScoreBannerModel(
    val advBanners: List<WxScoreBannerItemModel>? = null
): WxScoreSettingBaseModel()
