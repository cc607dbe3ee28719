/*
 * TextView handler whose empty invoke leaves the given view unchanged.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.widget.TextView

private object DslViewGroupBuilderTextView4 : (TextView) -> Unit {
    override fun invoke(view: TextView) {
    }
}
