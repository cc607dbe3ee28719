/*
 * Creates a new CollapsingToolbarLayout from the supplied context on each invoke, and the result
 * is never null, unlike CollapsingToolbarLayoutNone.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Creates a CollapsingToolbarLayout from the given context.
 */
internal object CollapsingToolbarLayoutFactory : (Context) -> CollapsingToolbarLayout {
    override fun invoke(p1: Context): CollapsingToolbarLayout {
        return CollapsingToolbarLayout(p1)
    }
}
