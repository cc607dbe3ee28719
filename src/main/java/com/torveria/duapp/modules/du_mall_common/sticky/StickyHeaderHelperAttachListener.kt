/*
 * Scroll listener for a RecyclerView, and every onScrolled callback throws a NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.sticky

import androidx.recyclerview.widget.RecyclerView

class StickyHeaderHelperAttachListener() : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        throw NullPointerException()
    }
}
