package com.torveria.duapp.libs.seller_homes.common.model

/**
 * @Description: 固定提醒轮询响应
 */
data class FixedNotificationInfo(
    val todoItems: List<ToDoItem>? = null,
    val intervalTime: Long = 600
)
