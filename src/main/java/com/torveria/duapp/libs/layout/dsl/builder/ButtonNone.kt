/*
 * Button-typed factory that never builds a view: invoke ignores the context and returns null.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import android.widget.Button

/**
 * Factory that provides no Button.
 */
internal object ButtonNone : (Context) -> Button? {
    override fun invoke(p1: Context): Button? {
        return null
    }
}
