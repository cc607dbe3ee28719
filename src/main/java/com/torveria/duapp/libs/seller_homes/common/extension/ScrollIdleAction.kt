/*
 * A function object taking a RecyclerView and a scroll state; it throws NullPointerException for
 * the idle state and otherwise returns.
 */
package com.torveria.duapp.libs.seller_homes.common.extension

import androidx.recyclerview.widget.RecyclerView

internal class ScrollIdleAction : (RecyclerView, Int) -> Unit {
    override fun invoke(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            throw NullPointerException()
        }
    }
}
