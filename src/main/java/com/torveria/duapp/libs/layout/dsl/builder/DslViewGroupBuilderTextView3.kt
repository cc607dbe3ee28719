/*
 * Factory that produces a new AppCompatTextView from the given Context on each invocation.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

private object DslViewGroupBuilderTextView3 : (Context) -> AppCompatTextView {
    override fun invoke(context: Context) = AppCompatTextView(context)
}
