/*
 * Returns the FrameLayout captured at construction on every call, without reading the Context it
 * is given.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import android.widget.FrameLayout

internal class DslViewGroupBuilderKtFrameLayout2(
    private val layout: FrameLayout
) : Function1<Context, FrameLayout> {
    override fun invoke(context: Context): FrameLayout {
        return layout
    }
}
