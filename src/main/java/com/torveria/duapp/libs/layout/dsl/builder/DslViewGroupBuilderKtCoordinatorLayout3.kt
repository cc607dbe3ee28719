/*
 * Creates a new CoordinatorLayout from the given Context on each call, so no two calls return the
 * same instance.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import androidx.coordinatorlayout.widget.CoordinatorLayout

internal class DslViewGroupBuilderKtCoordinatorLayout3 : Function1<Context, CoordinatorLayout> {
    override fun invoke(context: Context): CoordinatorLayout {
        return CoordinatorLayout(context)
    }
}
