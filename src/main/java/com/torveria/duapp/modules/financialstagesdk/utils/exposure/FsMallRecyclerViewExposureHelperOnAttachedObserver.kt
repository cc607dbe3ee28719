package com.torveria.duapp.modules.financialstagesdk.utils.exposure

import androidx.recyclerview.widget.RecyclerView

class FsMallRecyclerViewExposureHelperOnAttachedObserver : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        throw NullPointerException()
    }

    /**
     * Only the full onChanged notification is handled. Range changes, inserts, moves and removals
     * do nothing.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = Unit

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
    }
}
