/*
 * Nullable PlaceholderLayout factory that returns null for any Context and never constructs a
 * layout.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import com.torveria.duapp.common.widget.PlaceholderLayout

private class DslViewGroupBuilderPlaceholderLayout2 : (Context) -> PlaceholderLayout? {
    override fun invoke(context: Context): PlaceholderLayout? = null
}
