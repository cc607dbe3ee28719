package com.torveria.duapp.modules.mall_seller.merchant.center.model

/**
 * 商家中心公告未读数
 */
data class IMCNoticeUnreadModel(
    val unreadCount: Int = 0,
)
