/*
 * Scroll phases the delegate reports to listeners.
 */
package com.torveria.duapp.modules.du_mall_common.widget.scrollview

enum class ScrollState {
    IDLE,
    TOUCH_SCROLL,
    FLING
}
