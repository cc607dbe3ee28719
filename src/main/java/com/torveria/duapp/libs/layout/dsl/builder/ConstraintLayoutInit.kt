package com.torveria.duapp.libs.layout.dsl.builder

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Empty default init block for ConstraintLayout.
 */
internal object ConstraintLayoutInit : (ConstraintLayout) -> Unit {
    /**
     * Does nothing, so callers can omit init when adding an existing ConstraintLayout.
     */
    override fun invoke(p1: ConstraintLayout) {
    }
}
