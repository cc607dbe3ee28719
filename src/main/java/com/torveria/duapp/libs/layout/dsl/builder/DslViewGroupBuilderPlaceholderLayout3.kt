/*
 * Factory that constructs a new PlaceholderLayout with the supplied Context each time it is
 * invoked.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import com.torveria.duapp.common.widget.PlaceholderLayout

private object DslViewGroupBuilderPlaceholderLayout3 : (Context) -> PlaceholderLayout {
    override fun invoke(context: Context) = PlaceholderLayout(context)
}
