/*
 * Implements both RecyclerView.OnScrollListener callbacks by throwing NullPointerException, so any
 * scroll or scroll-state event on an attached RecyclerView raises it.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import androidx.recyclerview.widget.RecyclerView

class FsScrollListenerStub : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        throw NullPointerException()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        throw NullPointerException()
    }
}
