/*
 * Singleton function object taking a RecyclerView and its scroll state, doing nothing.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import androidx.recyclerview.widget.RecyclerView

object FsScrollStateAction : (RecyclerView, Int) -> Unit {
    override fun invoke(recyclerView: RecyclerView, state: Int) {}
}
