package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 运营bannerModel
 */
data class FinanceMarketingBannerModel(
    /**图片url*/
    val imgUrl: String? = null,

    /**跳转url*/
    val jumpUrl: String? = null,

    /**跳转页面来源*/
    val sourcePage: String? = null,

    val bannerInfo: String? = null
)
