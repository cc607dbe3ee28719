/*
 * A HorizontalScrollView-to-Unit function whose invoke leaves the scroll view it receives
 * untouched.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.widget.HorizontalScrollView

internal class DslViewGroupBuilderKtHorizontalScrollView1 : Function1<HorizontalScrollView, Unit> {
    override fun invoke(it: HorizontalScrollView) {
    }
}
