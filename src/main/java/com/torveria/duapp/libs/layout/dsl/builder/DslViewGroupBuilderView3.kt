/*
 * Factory that creates a new plain View from the given Context on each call.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import android.view.View

private object DslViewGroupBuilderView3 : (Context) -> View {
    override fun invoke(context: Context) = View(context)
}
