package com.torveria.duapp.libs.layout.dsl.builder

import androidx.constraintlayout.widget.Barrier

/**
 * Empty default init block for Barrier.
 */
internal object BarrierInit : (Barrier) -> Unit {
    /**
     * Does nothing, so a Barrier keeps its constructor defaults.
     */
    override fun invoke(p1: Barrier) {
    }
}
