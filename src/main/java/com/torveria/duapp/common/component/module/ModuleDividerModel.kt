/*
 * Module list divider row: height defaulting to ScreenUtils.dpToPx(0.5f), an optional tag, and
 * start and end insets.
 */
package com.torveria.duapp.common.component.module

import app.display.ScreenUtils

data class ModuleDividerModel(
    val height: Int = ScreenUtils.dpToPx(0.5f),
    val tag: Any? = null,
    val start: Int = 0,
    val end: Int = 0
) : ModuleItemModel
