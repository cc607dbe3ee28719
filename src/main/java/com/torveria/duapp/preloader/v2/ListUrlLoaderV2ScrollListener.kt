/*
 * Scroll listener that tests for the idle state on each state change but takes no action when it
 * is idle.
 */
package com.torveria.duapp.preloader.v2

import androidx.recyclerview.widget.RecyclerView

class ListUrlLoaderV2ScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        }
    }
}
