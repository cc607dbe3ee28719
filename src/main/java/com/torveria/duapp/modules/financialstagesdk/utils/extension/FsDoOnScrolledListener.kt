/*
 * RecyclerView.OnScrollListener whose onScrollStateChanged override has an empty body, so
 * scroll-state changes are ignored.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import androidx.recyclerview.widget.RecyclerView

/**
 * 当滑动偏移变化时回调 (其余默认无动作)
 */
class FsDoOnScrolledListener : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        throw NullPointerException()
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
}
