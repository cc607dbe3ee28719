package com.torveria.duapp.libs.layout.dsl.builder

import android.widget.Button

/**
 * Empty init block for Button.
 */
internal object ButtonConfigure : (Button) -> Unit {
    /**
     * Intentionally empty, and leaves the Button exactly as it was given.
     */
    override fun invoke(p1: Button) {
    }
}
