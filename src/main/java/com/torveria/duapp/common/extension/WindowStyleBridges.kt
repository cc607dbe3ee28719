@file:JvmName("WindowStyleBridgesKt")

package com.torveria.duapp.common.extension

// Kotlin forms of the window-style functions whose bodies stand in WindowStyleKt (kept apart from
// ExtensionBridges.kt so that the other bridges compile without WindowStyleKt).

import android.app.Activity
import android.view.Window

fun Window?.applyWindowStyle(
    decorFitsSystemWindows: Boolean,
    statusBarContrastEnforced: Boolean,
    navigationBarContrastEnforced: Boolean,
    lightStatusBar: Boolean? = null,
    lightNavigationBar: Boolean? = null,
    statusBarColor: Int = 0,
    navigationBarColor: Int = 0,
    onInsets: ((Int, Int) -> Unit)? = null,
) = WindowStyleKt.applyWindowStyle(
    this, decorFitsSystemWindows, statusBarContrastEnforced, navigationBarContrastEnforced,
    lightStatusBar, lightNavigationBar, statusBarColor, navigationBarColor, onInsets
)

fun applyTransparentWindow(activity: Activity?, onInsets: ((Int, Int) -> Unit)? = null) =
    WindowStyleKt.applyTransparentWindow(activity, onInsets)
