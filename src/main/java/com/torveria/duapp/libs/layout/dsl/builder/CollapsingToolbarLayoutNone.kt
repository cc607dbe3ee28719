/*
 * Nullable CollapsingToolbarLayout factory that builds nothing: invoke ignores the context and
 * always returns null, unlike CollapsingToolbarLayoutFactory.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Factory that provides no CollapsingToolbarLayout.
 */
internal object CollapsingToolbarLayoutNone : (Context) -> CollapsingToolbarLayout? {
    override fun invoke(p1: Context): CollapsingToolbarLayout? {
        return null
    }
}
