/*
 * Holds one View from construction and returns that same instance for every Context, without
 * reading the context.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import android.view.View

class DslViewGroupBuilderKtCustomView4(
    private val view: View
) : Function1<Context, View> {
    override fun invoke(context: Context): View {
        return view
    }
}
