package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

/**
 * 常见问题
 */
data class CommonQuestionInfo(
    val title: String? = null,
    val subTitle: String? = null,
    val questions: List<String>? = null,
    val bcImgUrl: String? = null
)
