/*
 * Phases that FsScrollStateViewDelegate switches between and reports to its listeners.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.scrollview

enum class ScrollState {
    /**
     * 无状态
     */
    IDLE,

    /**
     * 触摸滚动
     */
    TOUCH_SCROLL,

    /**
     * 滚动中
     */
    FLING
}
