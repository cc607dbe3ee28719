/*
 * Builds a log line from two local integers with a StringBuilder.
 */
package com.torveria.duapp.modules.du_mall_common.ai_thought

/**
 * 滚动位置与吸顶可见高度的日志内容
 */
internal class ScrollStickTopMessage : () -> String {
    override fun invoke(): String {
        // Both values are local zeros, so the result is always "scrollY: 0, stickTopVisibleHeight:
        // 0".
        val scrollY = 0
        val stickTopVisibleHeight = 0
        return StringBuilder().append("scrollY: ").append(scrollY).append(", stickTopVisibleHeight: ").append(stickTopVisibleHeight).toString()
    }
}
