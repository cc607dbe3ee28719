/*
 * Lists height dither outcomes, each with a numeric type code from 1 to 5 and a description.
 */
package com.torveria.duapp.modules.du_mall_common.helper

/**
 * 高度抖动状态
 */
enum class MallHeightDitherStatus(
    val type: Int,
    val desc: String
) {
    NOT_DITHER(1, "无抖动"),
    DITHER(2, "有抖动"),
    CANCEL_BY_TOUCH(3, "用户产生交互，取消记录"),
    CANCEL_BY_DESTROY(4, "页面销毁，取消记录"),
    UNKNOWN(5, "未知情况"),
    ;
}
