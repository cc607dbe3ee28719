/*
 * Spacing row like the divider model: a height defaulting to ScreenUtils.dpToPx(8), a tag, and
 * start and end insets.
 */
package com.torveria.duapp.common.component.module

import app.display.ScreenUtils

data class ModuleSpaceModel(
    val height: Int = ScreenUtils.dpToPx(8),
    val tag: Any? = null,
    val start: Int = 0,
    val end: Int = 0
) : ModuleItemModel
