package com.torveria.duapp.modules.du_mall_common.helper.floating

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * A solid background in [backgroundColor] whose corners are rounded by the given radii (px), as the
 * floating title bar's rounded top.
 */
internal fun View.applyBackground(
    backgroundColor: Int,
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f,
    bottomRightRadius: Float = 0f,
    bottomLeftRadius: Float = 0f
) {
    background = GradientDrawable().apply {
        setColor(backgroundColor)
        cornerRadii = floatArrayOf(
            topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
        )
    }
}
