/*
 * Singleton function object taking a RecyclerView and its dx and dy deltas, doing nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import androidx.recyclerview.widget.RecyclerView

object FsScrolledAction : (RecyclerView, Int, Int) -> Unit {
    override fun invoke(recyclerView: RecyclerView, dx: Int, dy: Int) {}
}
