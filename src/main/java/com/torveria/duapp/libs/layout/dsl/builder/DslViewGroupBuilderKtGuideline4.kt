/*
 * A Guideline-to-Unit function whose invoke receives the Guideline and makes no change.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import androidx.constraintlayout.widget.Guideline

internal class DslViewGroupBuilderKtGuideline4 : Function1<Guideline, Unit> {
    override fun invoke(it: Guideline) {
    }
}
