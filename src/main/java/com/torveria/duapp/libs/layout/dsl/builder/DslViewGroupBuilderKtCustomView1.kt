/*
 * Produces a View for a Context by passing the context and View's class to
 * DslViewUtils.instantiateWithContext.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import android.view.View
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils

class DslViewGroupBuilderKtCustomView1 : Function1<Context, View> {
    override fun invoke(context: Context): View {
        // The cast throws if that result is null or is not a View.
        return DslViewUtils.instantiateWithContext(
            context,
            View::class.java
        ) as View
    }
}
