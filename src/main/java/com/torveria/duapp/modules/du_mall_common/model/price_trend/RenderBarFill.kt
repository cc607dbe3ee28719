/*
 * Paints chart bars through a custom chart fill: when the bar model says to show, the bar's
 * rectangle becomes a path with rounded corners and is drawn with the caller's paint.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import com.torveria.duapp.libs.MPChart.utils.Fill
import app.display.ScreenUtils

class RenderBarFill(private val model: RecentChartBarModel?) : Fill() {
    override fun fillRect(
        c: Canvas,
        paint: Paint,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        gradientDirection: Direction?
    ) {
        // A null model acts like isShow false, so nothing is drawn for that bar.
        if (model?.isShow == true) {
            val rect = RectF(left, top, right, bottom)
            // The radius is 1 dp in pixels; the eight values below are x,y radius pairs for
            // top-left, top-right, bottom-right and bottom-left.
            val cornor = ScreenUtils.dpToPx(1).toFloat()
            val path = Path()
            // round only the top corners of the bar
            path.addRoundRect(
                rect, floatArrayOf(
                    cornor, cornor, cornor,
                    cornor, 0f, 0f, 0f, 0f
                ),
                Path.Direction.CW
            )
            c.drawPath(path, paint)
        }

    }
}
