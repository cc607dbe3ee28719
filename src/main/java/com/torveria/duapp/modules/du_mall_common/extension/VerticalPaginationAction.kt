/*
 * A function object with an (RecyclerView, dx, dy) signature; calling it throws
 * NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import androidx.recyclerview.widget.RecyclerView

class VerticalPaginationAction : (RecyclerView, Int, Int) -> Unit {
    override fun invoke(view: RecyclerView, dx: Int, dy: Int) {
        throw NullPointerException()
    }
}
