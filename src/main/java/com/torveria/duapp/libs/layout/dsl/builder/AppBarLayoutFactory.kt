package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import com.google.android.material.appbar.AppBarLayout

/**
 * Creates an AppBarLayout from the given context.
 */
internal object AppBarLayoutFactory : (Context) -> AppBarLayout {
    override fun invoke(p1: Context): AppBarLayout {
        // Returns a new AppBarLayout on every call. Nothing is cached or reused.
        return AppBarLayout(p1)
    }
}
