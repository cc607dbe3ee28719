package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Creates a ConstraintLayout from the given context.
 */
object ConstraintLayoutFactory : (Context) -> ConstraintLayout {
    override fun invoke(p1: Context): ConstraintLayout {
        // Returns a new ConstraintLayout on every call, built from the supplied context.
        return ConstraintLayout(p1)
    }
}
