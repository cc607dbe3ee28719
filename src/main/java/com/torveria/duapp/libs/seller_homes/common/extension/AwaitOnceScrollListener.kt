/*
 * A RecyclerView scroll listener that runs the base handling first, then throws
 * NullPointerException when scrolling settles to idle; other states return normally.
 */
package com.torveria.duapp.libs.seller_homes.common.extension

import androidx.recyclerview.widget.RecyclerView

class AwaitOnceScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            throw NullPointerException()
        }
    }
}
