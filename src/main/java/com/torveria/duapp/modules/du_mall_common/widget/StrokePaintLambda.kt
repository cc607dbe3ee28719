/*
 * Builds a new anti-aliased stroke Paint from the span each time it is invoked, taking its width
 * from cornerRadius and its color from strokeWidth.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.graphics.Paint

private class StrokePaintLambda(private val span: AlignImageSpan) : () -> Paint {
    override fun invoke(): Paint {
        return Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = span.cornerRadius.toFloat()
            color = span.strokeWidth
        }
    }
}
