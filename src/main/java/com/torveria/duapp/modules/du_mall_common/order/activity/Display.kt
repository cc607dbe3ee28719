/*
 * Two-value enum that callers use to pick how a text element is decorated.
 */
package com.torveria.duapp.modules.du_mall_common.order.activity

// 显示样式：文本后带箭头，或文本前带图片
enum class Display {
    TEXT_WITH_TRAILING_ARROW,
    TEXT_WITH_LEADING_IMAGE,
}
