/*
 * Creates a new AppCompatButton from the given context on every invoke, so no button is shared
 * between calls.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import androidx.appcompat.widget.AppCompatButton

/**
 * Creates an AppCompatButton for Button builders.
 */
object ButtonFactory : (Context) -> AppCompatButton {
    override fun invoke(p1: Context): AppCompatButton {
        return AppCompatButton(p1)
    }
}
