package com.torveria.duapp.libs.layout.dsl.builder

import androidx.constraintlayout.widget.Barrier

/**
 * Empty init block for Barrier.
 */
internal object BarrierConfigure : (Barrier) -> Unit {
    /**
     * Intentionally empty, and leaves the Barrier exactly as it was given.
     */
    override fun invoke(p1: Barrier) {
    }
}
