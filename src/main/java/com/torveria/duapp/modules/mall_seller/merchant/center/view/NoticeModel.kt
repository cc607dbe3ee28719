package com.torveria.duapp.modules.mall_seller.merchant.center.view

import com.torveria.duapp.modules.mall_seller.merchant.center.model.AnnouncementMenuResponse

/**
 * Holds the same response type as AnnouncementMenuModel; the separate class tells the two apart by
 * type.
 */
data class NoticeModel(
    val response: AnnouncementMenuResponse,
)
