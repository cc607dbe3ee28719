package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

/**
 * One line of the want-buy page's carousel: its text ("{icon}" and "{username}" mark where the
 * tip icon and the username go), the icon url, the username, and its type ("1" the 30-day summary,
 * "2" the quality guarantee, others the server's lines) that the events report.
 */
data class CarouselContent(
    val content: String? = null,
    val tipIcon: String? = null,
    val username: String? = null,
    val carouselTypeStr: String? = null
)
