/*
 * Factory that returns the View held from construction, whatever Context is passed.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import android.view.View

private class DslViewGroupBuilderView2(val view: View) : (Context) -> View {
    override fun invoke(context: Context) = view
}
