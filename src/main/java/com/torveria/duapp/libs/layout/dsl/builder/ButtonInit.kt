package com.torveria.duapp.libs.layout.dsl.builder

import android.widget.Button

/**
 * Empty default init block for Button.
 */
internal object ButtonInit : (Button) -> Unit {
    /**
     * Does nothing, so a Button keeps its constructor defaults.
     */
    override fun invoke(p1: Button) {
    }
}
