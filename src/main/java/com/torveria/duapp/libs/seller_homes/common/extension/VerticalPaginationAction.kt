/*
 * A function object for RecyclerView scroll callbacks taking dx and dy; every invocation throws
 * NullPointerException.
 */
package com.torveria.duapp.libs.seller_homes.common.extension

import androidx.recyclerview.widget.RecyclerView

internal class VerticalPaginationAction : (RecyclerView, Int, Int) -> Unit {
    override fun invoke(recyclerView: RecyclerView, dx: Int, dy: Int) {
        throw NullPointerException()
    }
}
