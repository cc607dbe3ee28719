package com.torveria.duapp.libs.layout.dsl.builder

import com.google.android.material.appbar.AppBarLayout

/**
 * Empty default init block for AppBarLayout.
 */
internal object AppBarLayoutInit : (AppBarLayout) -> Unit {
    /**
     * Does nothing, so an AppBarLayout keeps its constructor defaults.
     */
    override fun invoke(p1: AppBarLayout) {
    }
}
