/*
 * Draws a dashed rule under each text line, and under empty lines up to minLines, then draws the
 * text over the rules. The paint is set once in init from color and dimension resources, with one
 * dimension used as both stroke width and dash length. content pads the text with leading spaces
 * on write and trims them off on read.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

class UnderLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var mPaint: Paint = Paint()

    var mLinePath: Path = Path()

    init {
        mPaint.style = Paint.Style.STROKE
        mPaint.color = ResourcesCompat.getColor(resources, 2131099712, null)
        mPaint.strokeWidth = resources.getDimension(2131165687)
        mPaint.pathEffect = DashPathEffect(
            floatArrayOf(resources.getDimension(2131165687), resources.getDimension(2131165688)),
            0.0f
        )
        if (Build.VERSION.SDK_INT >= 28) {
            Api28Helper.applyTo(this)
        }
    }

    var content: String?
        get() = text?.toString()?.trim()
        set(name) {
            // Null becomes empty, so the text is then only the eight spaces.
            text = "        " + (name ?: "").trim()
        }

    public override fun onDraw(canvas: Canvas) {
        val lineSpacing = lineSpacingExtra.toInt()
        val count = lineCount.coerceAtLeast(minLines)
        var line = 0
        // Draw a dashed underline below every line, at least minLines times
        while (line < count) {
            val lineHeight = lineHeight
            line++
            val y = paddingTop + lineHeight * line - lineSpacing * 4 / 5
            mLinePath.reset()
            mLinePath.moveTo(paddingLeft.toFloat(), y.toFloat())
            mLinePath.lineTo((width - paddingRight).toFloat(), y.toFloat())
            canvas.drawPath(mLinePath, mPaint)
        }
        // Calling super last paints the text above the dashes.
        super.onDraw(canvas)
    }
}

/** Keeps API 28's fallback line spacing off, so the text line sits where the dashes are drawn. */
private object Api28Helper {
    @androidx.annotation.RequiresApi(28)
    fun applyTo(view: android.widget.TextView) {
        view.isFallbackLineSpacing = false
    }
}
