/*
 * A function object shaped like a scroll-state callback; calling it with SCROLL_STATE_IDLE throws
 * NullPointerException, and any other state returns without effect.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import androidx.recyclerview.widget.RecyclerView

class ScrollIdleAction : (RecyclerView, Int) -> Unit {
    override fun invoke(view: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            throw NullPointerException()
        }
    }
}
