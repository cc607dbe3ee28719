/*
 * Builds a new FrameLayout from the given Context on each call, so instances are never reused.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import android.widget.FrameLayout

internal class DslViewGroupBuilderKtFrameLayout3 : Function1<Context, FrameLayout> {
    override fun invoke(context: Context): FrameLayout {
        return FrameLayout(context)
    }
}
