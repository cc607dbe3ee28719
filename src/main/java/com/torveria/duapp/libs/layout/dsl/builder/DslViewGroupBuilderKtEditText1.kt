/*
 * An EditText-to-Unit function whose invoke ignores the text field passed in.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.widget.EditText

internal class DslViewGroupBuilderKtEditText1 : Function1<EditText, Unit> {
    override fun invoke(text: EditText) {
    }
}
