/*
 * Creates a new AppCompatEditText from the Context on each call and returns it typed as a plain
 * EditText.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText

internal class DslViewGroupBuilderKtEditText3 : Function1<Context, EditText> {
    override fun invoke(context: Context): EditText {
        return AppCompatEditText(context)
    }
}
