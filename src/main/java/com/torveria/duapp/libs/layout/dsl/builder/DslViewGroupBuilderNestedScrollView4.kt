/*
 * NestedScrollView handler whose empty body leaves the given view unchanged.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import androidx.core.widget.NestedScrollView

private object DslViewGroupBuilderNestedScrollView4 : (NestedScrollView) -> Unit {
    override fun invoke(view: NestedScrollView) {
    }
}
