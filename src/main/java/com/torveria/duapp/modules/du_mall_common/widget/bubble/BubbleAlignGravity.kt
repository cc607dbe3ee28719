package com.torveria.duapp.modules.du_mall_common.widget.bubble

/**
 * 气泡与 anchor 的对齐方式，格式 <气泡侧>_<对齐方式>。
 */
enum class BubbleAlignGravity {

    // 气泡位于 anchor 左侧
    LEFT_ALIGN_CENTER,
    /**
     * Per the format above, this places the bubble on the anchor's left, aligned to the anchor's
     * left edge.
     */
    LEFT_ALIGN_LEFT,
    // 气泡位于 anchor 右侧
    RIGHT_ALIGN_CENTER,
    RIGHT_ALIGN_RIGHT,
    // 气泡位于 anchor 顶部
    TOP_ALIGN_CENTER,
    TOP_ALIGN_TOP,
    // 气泡位于 anchor 底部
    BOTTOM_ALIGN_CENTER,
    BOTTOM_ALIGN_BOTTOM,
    // 气泡与 anchor 中心对齐
    CENTER_ALIGN_CENTER_H,
    CENTER_ALIGN_CENTER_V
}
