package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import androidx.constraintlayout.widget.Barrier

/**
 * Creates a Barrier from the given context.
 */
internal object BarrierFactory : (Context) -> Barrier {
    override fun invoke(p1: Context): Barrier {
        // Returns a new Barrier on every call, built from the supplied context.
        return Barrier(p1)
    }
}
