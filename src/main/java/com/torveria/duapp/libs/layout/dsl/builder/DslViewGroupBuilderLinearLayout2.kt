/*
 * Factory that returns the LinearLayout passed to its constructor, whatever Context it is called
 * with.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import android.widget.LinearLayout

private class DslViewGroupBuilderLinearLayout2(val view: LinearLayout) : (Context) -> LinearLayout {
    override fun invoke(context: Context) = view
}
