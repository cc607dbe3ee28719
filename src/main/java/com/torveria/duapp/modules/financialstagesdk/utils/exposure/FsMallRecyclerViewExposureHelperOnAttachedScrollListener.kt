package com.torveria.duapp.modules.financialstagesdk.utils.exposure

import androidx.recyclerview.widget.RecyclerView

class FsMallRecyclerViewExposureHelperOnAttachedScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            throw NullPointerException()
        }
    }

    /**
     * Scroll deltas are ignored. Only changes of scroll state are handled.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
}
