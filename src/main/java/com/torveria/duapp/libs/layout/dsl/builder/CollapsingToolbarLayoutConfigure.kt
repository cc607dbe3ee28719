/*
 * Configuration function for a CollapsingToolbarLayout whose invoke has an empty body, so the
 * passed layout is left unchanged.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Empty init block for CollapsingToolbarLayout.
 */
internal object CollapsingToolbarLayoutConfigure : (CollapsingToolbarLayout) -> Unit {
    override fun invoke(p1: CollapsingToolbarLayout) {
    }
}
