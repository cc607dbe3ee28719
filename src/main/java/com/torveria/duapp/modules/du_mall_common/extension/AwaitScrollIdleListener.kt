/*
 * A RecyclerView scroll listener that first runs the base handling, then throws
 * NullPointerException once the new state is SCROLL_STATE_IDLE; the dragging and settling states
 * return normally.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import androidx.recyclerview.widget.RecyclerView

class AwaitScrollIdleListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        super.onScrollStateChanged(view, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            throw NullPointerException()
        }
    }
}
