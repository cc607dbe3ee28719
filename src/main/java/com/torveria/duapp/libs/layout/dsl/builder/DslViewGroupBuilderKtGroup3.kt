/*
 * Creates a new ConstraintLayout Group from the given Context on each call.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import androidx.constraintlayout.widget.Group

internal class DslViewGroupBuilderKtGroup3 : Function1<Context, Group> {
    override fun invoke(context: Context): Group {
        return Group(context)
    }
}
