package com.torveria.duapp.modules.du_mall_common.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/**
 * A rectangle filled with [solidColor], its ends fully rounded when [isRound], and a stroke of
 * [strokeWidth] px in [strokeColor] when the width is positive.
 */
fun createGradientDrawable(
    solidColor: Int = Color.TRANSPARENT,
    isRound: Boolean = false,
    strokeWidth: Int = 0,
    strokeColor: Int = Color.TRANSPARENT
): GradientDrawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    setColor(solidColor)
    // A radius beyond half of any label's height gives semicircular ends.
    if (isRound) cornerRadius = 9999f
    if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
}
