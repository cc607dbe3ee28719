/*
 * Maps any Context to null without reading it, so no Group is produced.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context

internal class DslViewGroupBuilderKtGroup2 : Function1<Context, Nothing?> {
    override fun invoke(context: Context): Nothing? {
        return null
    }
}
