/*
 * Blank gap row with a height defaulting to ScreenUtils.dpToPx(8f) and an optional tag.
 */
package com.torveria.duapp.common.component.module

import app.display.ScreenUtils

data class ModuleEmptyModel(
    val height: Int = ScreenUtils.dpToPx(8f),
    val tag: Any? = null
) : ModuleItemModel
