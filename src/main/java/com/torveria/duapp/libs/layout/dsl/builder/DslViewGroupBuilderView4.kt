/*
 * View handler; invoking it returns Unit without changing the view.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.view.View

private object DslViewGroupBuilderView4 : (View) -> Unit {
    override fun invoke(view: View) {
    }
}
