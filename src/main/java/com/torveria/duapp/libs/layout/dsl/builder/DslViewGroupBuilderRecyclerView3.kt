/*
 * Factory that creates a new RecyclerView from the given Context every time it is called.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

private object DslViewGroupBuilderRecyclerView3 : (Context) -> RecyclerView {
    override fun invoke(context: Context) = RecyclerView(context)
}
