/*
 * Unlike the object-based suppliers, this is a class, so every new instance returns identical
 * text.
 */
package com.torveria.duapp.modules.du_mall_common.ai_thought

/**
 * 跳过自动滚动时的日志内容
 */
internal class ScrollSkipMessage : () -> String {
    override fun invoke(): String {
        return "scrollY <= 0, skip auto scroll. scrollY: 0"
    }
}
