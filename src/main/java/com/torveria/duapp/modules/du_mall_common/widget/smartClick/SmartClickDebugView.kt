/*
 * Builds a debug overlay FrameLayout with a 20dp blue "clear" label in its top-right corner. It
 * also holds paints for grid lines, a translucent area background and two text sizes.
 */
package com.torveria.duapp.modules.du_mall_common.widget.smartClick

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.torveria.duapp.modules.du_mall_common.utils.addToFrameLayout
import app.display.dp2px

class SmartClickDebugView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers run in declaration order, so the paints declared below are not yet set
     * while this block runs and cannot be used here.
     */
    init {
        addToFrameLayout(
            TextView(context), width = 20f.dp2px(), height = 20f.dp2px()
        ) { layoutParams, textView, _ ->
            layoutParams.gravity = Gravity.TOP or Gravity.RIGHT
            textView.apply {
                text = "clear"
                paint.textSize = 10f.dp2px().toFloat()
                background = ColorDrawable(Color.BLUE)
                setOnClickListener {

                }
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }
    val gridPaint = Paint().apply {
        color = Color.GRAY // 设置网格线颜色
        // The stroke width of 1 is in pixels, unlike the text sizes, which go through dp2px.
        strokeWidth = 1f // 设置网格线宽度
    }

    val areaBgPaint = Paint().apply {
        // An alpha of 128 out of 255 makes the red fill about half transparent.
        color = Color.argb(128, 255, 0, 0)
    }

    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK // 设置文字颜色
        textSize = 7f.dp2px().toFloat() // 设置文字大小
    }

    val textPaint2 = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED // 设置文字颜色
        textSize = 10f.dp2px().toFloat() // 设置文字大小
    }

}
