/*
 * Function value for HorizontalScrollView that takes a view and returns without changing it.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.widget.HorizontalScrollView

private object DslViewGroupBuilderHorizontalScrollView4 : (HorizontalScrollView) -> Unit {
    override fun invoke(view: HorizontalScrollView) {
    }
}
