package com.torveria.duapp.libs.seller_homes.common.model

/**
 * @Description: 固定提醒模型
 */
data class FixNotificationModel (
    val title: String? = null,
    val subtitle: String? = null,
    val image: String? = null,
    val routerUrl: String? = null,
    val showLocType: Int? = null,
    val bizKey: String? = null
)
