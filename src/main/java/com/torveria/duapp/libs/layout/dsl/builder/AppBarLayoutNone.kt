/*
 * Function object that ignores its context and always returns null instead of building an
 * AppBarLayout.
 */
package com.torveria.duapp.libs.layout.dsl.builder

import android.content.Context
import com.google.android.material.appbar.AppBarLayout

/**
 * Factory that provides no AppBarLayout.
 */
internal object AppBarLayoutNone : (Context) -> AppBarLayout? {
    override fun invoke(p1: Context): AppBarLayout? {
        return null
    }
}
