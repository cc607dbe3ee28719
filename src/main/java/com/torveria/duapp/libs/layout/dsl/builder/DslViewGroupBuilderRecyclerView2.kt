/*
 * Factory that hands back the RecyclerView given to its constructor and ignores the Context
 * argument.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

private class DslViewGroupBuilderRecyclerView2(val view: RecyclerView) : (Context) -> RecyclerView {
    override fun invoke(context: Context) = view
}
