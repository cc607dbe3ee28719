/*
 * Factory that builds a new LinearLayout with the given Context each time it runs.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import android.widget.LinearLayout

private object DslViewGroupBuilderLinearLayout3 : (Context) -> LinearLayout {
    override fun invoke(context: Context) = LinearLayout(context)
}
