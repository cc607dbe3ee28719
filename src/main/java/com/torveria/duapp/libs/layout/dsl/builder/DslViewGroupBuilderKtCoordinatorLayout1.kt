/*
 * A CoordinatorLayout-to-Unit function whose invoke leaves the layout it receives untouched.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import androidx.coordinatorlayout.widget.CoordinatorLayout

internal class DslViewGroupBuilderKtCoordinatorLayout1 : Function1<CoordinatorLayout, Unit> {
    override fun invoke(it: CoordinatorLayout) {
    }
}
