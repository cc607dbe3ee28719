/*
 * A TextView that draws a dashed line below each laid-out text line. Gap, width, vertical offset
 * and colour come from styled attributes with dp defaults. The paint is built lazily on the first
 * draw from the dash fields, so changes to those fields made after that draw do not reach it.
 * onMeasure adds extra height so the line below the last text line has room.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SizeUtils
import com.torveria.duapp.modules.du_mall_common.R
import app.display.ScreenUtils

open class DashUnderlineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * One Rect reused for every line's bounds in onDraw.
     */
    private val mRect: Rect by lazy {
        Rect()
    }

    private val mUnderlinePaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true//抗锯齿
            style = Paint.Style.STROKE
            // Dash and gap lengths both come from dashGap; e.g. 4dp gives 4dp of line and then 4dp
            // of space.
            pathEffect = DashPathEffect(floatArrayOf(dashGap, dashGap), 0f)
            color = dashColor
            strokeWidth = dashWidth
        }
    }

    var showUnderline = true

    /**
     * Start x for the first line only; later lines start at their bounds' left edge.
     */
    var firstXOffset = 0f

    /**
     * -1 means ceil(dashWidth) pixels are added to the measured height; any other value is added
     * as it is.
     */
    var measureHeightOffset = -1

    var dashWidth = 0f

    var dashGap = 0f

    var dashYOffset = 0f

    var dashColor = 0

    init {
        val obtain = context.obtainStyledAttributes(
            attrs,
            R.styleable.DashUnderlineTextView,
            0, 0
        )
        // getFloat reads raw float attributes, so supplied values are treated as pixels, while the
        // defaults are converted from dp.
        dashGap = obtain.getFloat(
            R.styleable.DashUnderlineTextView_duDuguiRulerDashGap,
            SizeUtils.dp2px(4f).toFloat()
        )
        dashWidth = obtain.getFloat(
            R.styleable.DashUnderlineTextView_duDuguiRulerDashWidth,
            ScreenUtils.dpToPxRounded(0.5F).toFloat()
        )
        dashYOffset = obtain.getFloat(
            R.styleable.DashUnderlineTextView_duDuguiRulerDashYOffset,
            ScreenUtils.dpToPxRounded(3.5F).toFloat()
        )
        dashColor =
            obtain.getColor(R.styleable.DashUnderlineTextView_duDuguiRulerDashColor, Color.parseColor("#FFAAAABB"))
        obtain.recycle()

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!showUnderline) return
        // Draws nothing until a Layout exists.
        layout?.apply {
            var line = 0
            while (line < lineCount) {
                // getLineBounds returns the line's baseline y and fills mRect; the dash sits
                // dashYOffset below that baseline.
                val lineBottomOffset = this@DashUnderlineTextView.getLineBounds(line, mRect)

                // Ending at the smaller of the bounds' right edge and the line's own extent keeps
                // short lines' dashes only as long as their text.
                val lineMax = getLineMax(line)
                canvas.drawLine(
                    if (line == 0) firstXOffset else mRect.left.toFloat(),
                    lineBottomOffset.toFloat() + dashYOffset,
                    Math.min(mRect.right.toFloat(), lineMax),
                    lineBottomOffset.toFloat() + dashYOffset,
                    mUnderlinePaint
                )
                line++
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val height = when (measureHeightOffset) {
            -1 -> Math.ceil(dashWidth.toDouble()).toInt()
            else -> measureHeightOffset
        }
        // Keeps the measured width and grows the measured height by the extra amount.
        setMeasuredDimension(measuredWidth, View.MeasureSpec.makeMeasureSpec(measuredHeight + height, View.MeasureSpec.EXACTLY))
    }
}
