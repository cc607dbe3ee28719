/*
 * A CoordinatorLayout-to-Unit function whose invoke accepts the layout and applies no change to
 * it.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import androidx.coordinatorlayout.widget.CoordinatorLayout

internal class DslViewGroupBuilderKtCoordinatorLayout4 : Function1<CoordinatorLayout, Unit> {
    override fun invoke(it: CoordinatorLayout) {
    }
}
