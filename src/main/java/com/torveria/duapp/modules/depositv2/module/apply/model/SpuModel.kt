package com.torveria.duapp.modules.depositv2.module.apply.model

/**
 * 商品信息
 */
data class SpuModel(
    //商品id
    val spuId: Long = 0,
    //商品图片
    val logoUrl: String? = null,
    //商品名称
    val title: String? = null,
    //货号
    val articleNumber: String? = null,
    //热销
    val salesText: String? = null,
    //最低保证金金额
    val minBiddingPrice: Long = 0,
    //最低保证金金额显示文案
    val minBiddingPriceText: String? = null,
    //标签信息
    val collectSpuTagList: List<SpuTagModel>? = null,
)
