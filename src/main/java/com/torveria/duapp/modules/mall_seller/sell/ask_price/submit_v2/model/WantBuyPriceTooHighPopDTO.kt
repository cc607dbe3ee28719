package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

// 价格过高的弹窗文本
data class WantBuyPriceTooHighPopDTO(
    val cancelButtonDesc: String? = null,// 取消按钮描述
    val content: String? = null,// 弹窗内容描述
    val purchaseButtonDesc: String? = null,// 购买按钮描述
    val title: String? = null,// 弹窗标题描述
)
