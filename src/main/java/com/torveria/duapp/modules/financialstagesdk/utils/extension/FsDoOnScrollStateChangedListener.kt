/*
 * RecyclerView.OnScrollListener whose onScrolled override has an empty body, so dx and dy deltas
 * are ignored.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import androidx.recyclerview.widget.RecyclerView

class FsDoOnScrollStateChangedListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        throw NullPointerException()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
}
