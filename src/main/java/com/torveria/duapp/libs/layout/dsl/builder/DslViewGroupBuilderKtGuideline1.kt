/*
 * A Guideline-to-Unit function whose invoke ignores the Guideline passed in.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import androidx.constraintlayout.widget.Guideline

internal class DslViewGroupBuilderKtGuideline1 : Function1<Guideline, Unit> {
    override fun invoke(it: Guideline) {
    }
}
