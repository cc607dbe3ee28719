/*
 * RecyclerView scroll listener that reacts only when scrolling settles to SCROLL_STATE_IDLE,
 * throwing NullPointerException then; other states are ignored.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

import androidx.recyclerview.widget.RecyclerView

class MallScrollFloatEntranceTipsListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            throw NullPointerException()
        }
    }
}
