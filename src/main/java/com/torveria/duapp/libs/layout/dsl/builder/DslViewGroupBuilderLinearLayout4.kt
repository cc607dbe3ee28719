/*
 * LinearLayout handler that takes a layout and makes no change to it.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.widget.LinearLayout

private object DslViewGroupBuilderLinearLayout4 : (LinearLayout) -> Unit {
    override fun invoke(layout: LinearLayout) {
    }
}
