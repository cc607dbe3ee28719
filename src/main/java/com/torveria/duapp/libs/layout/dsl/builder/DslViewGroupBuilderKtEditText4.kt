/*
 * An EditText-to-Unit function whose invoke accepts the field and makes no change.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.widget.EditText

internal class DslViewGroupBuilderKtEditText4 : Function1<EditText, Unit> {
    override fun invoke(it: EditText) {
    }
}
