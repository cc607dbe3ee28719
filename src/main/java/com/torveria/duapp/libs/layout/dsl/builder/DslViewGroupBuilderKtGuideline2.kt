/*
 * Always returns null for any Context, and the context is not read.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context

internal class DslViewGroupBuilderKtGuideline2 : Function1<Context, Nothing?> {
    override fun invoke(context: Context): Nothing? {
        return null
    }
}
