/*
 * Context-to-Barrier function that creates nothing: invoke discards the context and always returns
 * null.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import androidx.constraintlayout.widget.Barrier

/**
 * Factory that provides no Barrier.
 */
internal object BarrierNone : (Context) -> Barrier? {
    override fun invoke(p1: Context): Barrier? {
        return null
    }
}
