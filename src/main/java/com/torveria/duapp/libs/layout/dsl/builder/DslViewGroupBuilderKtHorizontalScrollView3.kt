/*
 * Builds a fresh HorizontalScrollView from the supplied Context on every call, so no instance is
 * shared between calls.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import android.widget.HorizontalScrollView

internal class DslViewGroupBuilderKtHorizontalScrollView3 : Function1<Context, HorizontalScrollView> {
    override fun invoke(context: Context): HorizontalScrollView {
        return HorizontalScrollView(context)
    }
}
