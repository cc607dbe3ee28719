/*
 * RecyclerView scroll listener that reacts only to scroll state changes and tests for the idle
 * state; the idle branch performs no work.
 */
package com.torveria.duapp.modules.qsn_common.impl

import androidx.recyclerview.widget.RecyclerView

internal class MallScrollFloatTipScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        }
    }
}
