/*
 * Holds the paints for drawing a debug label on a view: a teal fill, a teal outline and white
 * left-aligned text. The companion obtain creates a provider only when EnvFlags.isDebug is set and
 * returns null otherwise.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import app.debug.EnvFlags
import app.display.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class DebugDrawViewLabelProvider(val view: View) {
    companion object {
        fun obtain(view: View): DebugDrawViewLabelProvider? {
            return if (EnvFlags.isDebug) {
                view.run {
                    // Clearing willNotDraw makes the view run onDraw, so the label can be painted.
                    setWillNotDraw(!EnvFlags.isDebug)
                    DebugDrawViewLabelProvider(view)
                }
            } else {
                null
            }
        }
    }

    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        // SizeUtils.dp2px scales by screen density, so 10dp at density 3.0 gives 30px.
        textSize = SizeUtils.dp2px(10f).toFloat()
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
    }

    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#01C2C3")
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // Uses the same teal as fillPaint, so the outline matches the filled background.
        color = Color.parseColor("#01C2C3")
        style = Paint.Style.STROKE
        strokeWidth = ScreenUtils.dp2px(2).toFloat()
    }
}
