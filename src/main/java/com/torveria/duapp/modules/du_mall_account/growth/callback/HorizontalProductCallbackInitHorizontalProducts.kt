/*
 * A RecyclerView scroll listener that forwards each event to the base class and returns early when
 * dx is zero.
 */
package com.torveria.duapp.modules.du_mall_account.growth.callback

import androidx.recyclerview.widget.RecyclerView

class HorizontalProductCallbackInitHorizontalProducts : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dx == 0) {
            return
        }
    }
}
