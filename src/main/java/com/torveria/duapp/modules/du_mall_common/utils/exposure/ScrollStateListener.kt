/*
 * Scroll-state callback that throws NullPointerException when the new state is IDLE and does
 * nothing for other transitions.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import com.torveria.duapp.modules.du_mall_common.widget.scrollview.ScrollState

class ScrollStateListener : (ScrollState, ScrollState) -> Unit {
    override fun invoke(from: ScrollState, to: ScrollState) {
        // 滑动停止时抛出空指针异常
        if (to == ScrollState.IDLE) {
            throw NullPointerException()
        }
    }
}
