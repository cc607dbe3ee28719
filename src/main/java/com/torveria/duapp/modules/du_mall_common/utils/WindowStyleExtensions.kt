package com.torveria.duapp.modules.du_mall_common.utils

import android.view.Window

/** Kotlin forms of WindowStyleUtils' status and navigation bar helpers. */

fun Window.setLightStatusBar(light: Boolean): Boolean = WindowStyleUtils.setLightStatusBar(this, light)

fun Window.setTransparentNavigationBar() = WindowStyleUtils.setTransparentNavigationBar(this)

fun Window.setTransparentStatusBar() = WindowStyleUtils.setTransparentStatusBar(this)
