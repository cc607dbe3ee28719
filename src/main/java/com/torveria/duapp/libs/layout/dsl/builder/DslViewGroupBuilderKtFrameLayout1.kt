/*
 * A FrameLayout-to-Unit function whose invoke leaves its argument untouched.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.widget.FrameLayout

internal class DslViewGroupBuilderKtFrameLayout1 : Function1<FrameLayout, Unit> {
    override fun invoke(it: FrameLayout) {
    }
}
