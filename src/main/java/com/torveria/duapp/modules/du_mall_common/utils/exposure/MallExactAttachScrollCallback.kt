/*
 * Returns a scroll-state callback that matches only SCROLL_STATE_IDLE, whose branch is empty, so
 * no state triggers anything.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import androidx.recyclerview.widget.RecyclerView

fun MallExactAttachScrollCallback(): (rv: RecyclerView, scrollState: Int) -> Unit = { rv, scrollState ->
    when (scrollState) {
        RecyclerView.SCROLL_STATE_IDLE -> {

        }
    }
}
