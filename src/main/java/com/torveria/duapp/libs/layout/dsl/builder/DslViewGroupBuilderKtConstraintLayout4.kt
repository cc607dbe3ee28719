/*
 * A ConstraintLayout-to-Unit function whose invoke ignores the layout it receives and changes
 * nothing.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import androidx.constraintlayout.widget.ConstraintLayout

internal class DslViewGroupBuilderKtConstraintLayout4 : Function1<ConstraintLayout, Unit> {
    override fun invoke(it: ConstraintLayout) {
    }
}
