/*
 * A FrameLayout-to-Unit function whose invoke takes the layout and changes nothing.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.widget.FrameLayout

internal class DslViewGroupBuilderKtFrameLayout4 : Function1<FrameLayout, Unit> {
    override fun invoke(it: FrameLayout) {
    }
}
