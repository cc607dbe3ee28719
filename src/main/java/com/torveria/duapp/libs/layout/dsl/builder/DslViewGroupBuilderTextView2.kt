/*
 * Factory that ignores its Context and returns the TextView supplied at construction.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import android.widget.TextView

private class DslViewGroupBuilderTextView2(val view: TextView) : (Context) -> TextView {
    override fun invoke(context: Context) = view
}
