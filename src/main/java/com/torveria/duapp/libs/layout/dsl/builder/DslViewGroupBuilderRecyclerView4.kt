/*
 * RecyclerView handler; invoking it makes no change to the given view.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import androidx.recyclerview.widget.RecyclerView

private object DslViewGroupBuilderRecyclerView4 : (RecyclerView) -> Unit {
    override fun invoke(view: RecyclerView) {
    }
}
