package com.torveria.duapp.libs.layout.dsl.builder

import com.google.android.material.appbar.AppBarLayout

/**
 * Empty init block for AppBarLayout.
 */
internal object AppBarLayoutConfigure : (AppBarLayout) -> Unit {
    /**
     * Intentionally empty, and leaves the AppBarLayout exactly as it was given.
     */
    override fun invoke(p1: AppBarLayout) {
    }
}
