/*
 * Keeps one EditText given at construction and returns that same instance whatever Context is
 * passed.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import android.widget.EditText

internal class DslViewGroupBuilderKtEditText2(
    private val text: EditText
) : Function1<Context, EditText> {
    override fun invoke(context: Context): EditText {
        return text
    }
}
