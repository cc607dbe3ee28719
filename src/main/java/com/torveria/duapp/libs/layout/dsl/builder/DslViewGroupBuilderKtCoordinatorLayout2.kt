/*
 * Maps any Context to null, and the context is never read.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context

internal class DslViewGroupBuilderKtCoordinatorLayout2 : Function1<Context, Nothing?> {
    override fun invoke(context: Context): Nothing? {
        return null
    }
}
