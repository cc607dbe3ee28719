/*
 * Holds the settings for an empty-state block: image, a hint limited to hintMaxLine lines,
 * optional button text with a click callback, paddings, background colour and a match-parent flag.
 */
package com.torveria.duapp.common.component.module

import android.graphics.Color
import app.display.ScreenUtils

data class ModuleEmptyContentModel(
    val imageRes: Int = 0,
    val hint: String? = null,
    val buttonText: String? = null,
    val paddingTop: Int = ScreenUtils.dpToPx(100),
    val paddingBottom: Int = ScreenUtils.dpToPx(28),
    val matchParent: Boolean = false,
    val backgroundColor: Int = Color.TRANSPARENT,
    val paddingHorizontal: Int = 0,
    val hintMaxLine: Int = 2,
    //点击按钮的回调
    val buttonClick: (() -> Unit)? = null
)
