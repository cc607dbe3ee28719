/*
 * Holds optional text size, padding, click throttle time, width, height and a bold flag for
 * styling a button, each with a default.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

import com.torveria.duapp.modules.du_mall_common.widget.tablayout.TabLayoutConfig

data class ButtonStyle(
    // 文字大小
    val textSize: Float? = 0f,
    // 文字边距
    val padding: TabLayoutConfig.Padding? = null,
    // 时间间隔避免频繁点击
    val throttleTime: Long? = 500L,
    val width: Int = 0,
    val height: Int = 0,
    // 文本是否加粗
    val isBoldText: Boolean = false
)
