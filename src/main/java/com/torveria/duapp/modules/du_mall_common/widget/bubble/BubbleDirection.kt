package com.torveria.duapp.modules.du_mall_common.widget.bubble

/**
 * 气泡相对 anchor 点的位置方向，取四向（左 / 上 / 右 / 下）。
 */
enum class BubbleDirection {
    /**
     * Only these four sides exist; no centered or diagonal placement can be expressed.
     */
    LEFT,    // anchor 左侧
    TOP,     // anchor 顶部
    RIGHT,   // anchor 右侧
    BOTTOM   // anchor 底部
}
