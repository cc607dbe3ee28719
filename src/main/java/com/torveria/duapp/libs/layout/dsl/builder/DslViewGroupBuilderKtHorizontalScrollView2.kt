/*
 * Returns null for every Context without reading it, so no HorizontalScrollView is created.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context

internal class DslViewGroupBuilderKtHorizontalScrollView2 : Function1<Context, Nothing?> {
    override fun invoke(context: Context): Nothing? {
        return null
    }
}
