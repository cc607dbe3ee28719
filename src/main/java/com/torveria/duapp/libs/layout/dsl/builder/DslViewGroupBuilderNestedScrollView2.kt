/*
 * Context factory with a nullable return type; every call yields null, so callers must handle a
 * null result.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import androidx.core.widget.NestedScrollView

private class DslViewGroupBuilderNestedScrollView2 : (Context) -> NestedScrollView? {
    override fun invoke(context: Context): NestedScrollView? = null
}
