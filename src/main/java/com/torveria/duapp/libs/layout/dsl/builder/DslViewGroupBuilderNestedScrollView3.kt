/*
 * Factory that constructs a new NestedScrollView from the given Context on each call.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import androidx.core.widget.NestedScrollView

private object DslViewGroupBuilderNestedScrollView3 : (Context) -> NestedScrollView {
    override fun invoke(context: Context) = NestedScrollView(context)
}
