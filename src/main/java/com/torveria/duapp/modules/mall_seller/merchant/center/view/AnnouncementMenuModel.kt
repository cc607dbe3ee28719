/*
 * Wraps one AnnouncementMenuResponse; data-class equality, hashing and copy all follow that
 * response.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import com.torveria.duapp.modules.mall_seller.merchant.center.model.AnnouncementMenuResponse

data class AnnouncementMenuModel(
    val response: AnnouncementMenuResponse,
)
