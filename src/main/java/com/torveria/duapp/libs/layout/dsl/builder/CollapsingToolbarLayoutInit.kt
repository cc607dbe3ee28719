package com.torveria.duapp.libs.layout.dsl.builder

import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * Empty default init block for CollapsingToolbarLayout.
 */
internal object CollapsingToolbarLayoutInit : (CollapsingToolbarLayout) -> Unit {
    /**
     * Does nothing, so a CollapsingToolbarLayout keeps its constructor defaults.
     */
    override fun invoke(p1: CollapsingToolbarLayout) {
    }
}
