/*
 * A horizontal label row holding a left image, a single-line gray text, and a small right image
 * that starts hidden. Each child is sized through DesignWidthUtils scaling. On every draw,
 * dispatchDraw rebuilds one reused path around the view, with the left edge inset, and strokes it
 * before the children are drawn. The border paint starts transparent, so no outline shows until
 * its color is changed.
 */
package com.torveria.duapp.modules.du_mall_common.widget.frontLabel

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.utils.DesignWidthUtils
import com.torveria.duapp.modules.du_mall_common.utils.addToLinearLayout
import com.torveria.duapp.modules.du_mall_common.widget.SafeAppCompatTextView

class ImageAndTextLabelLine3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val imageView = DuImageLoaderView(context).apply {
        setDrawableScaleType(DuScaleType.FIT_XY)
    }

    val textView = SafeAppCompatTextView(context)

    val rightImageView = DuImageLoaderView(context).apply {
        // GONE, so it takes no room in the row until made visible.
        visibility = View.GONE
        setDrawableScaleType(DuScaleType.FIT_XY)
    }

    val borderPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        // The stroke is half of the scaled single unit, while the corner radius below uses the
        // full unit.
        strokeWidth = DesignWidthUtils.scaleWidthDefault(1, 3, false).toFloat() / 2
        // A public field, so callers can set this color to make the border visible.
        color = Color.TRANSPARENT
        pathEffect = CornerPathEffect(DesignWidthUtils.scaleWidthDefault(1, 3, false).toFloat())
    }

    val pointPath = Path()

    override fun dispatchDraw(canvas: Canvas) {
        // 描边矩形，左边从 startBevelWidth 处开始
        val startBevelWidth = DesignWidthUtils.scaleWidthDefault(2, 3, false).toFloat()
        pointPath.reset()
        // The one-pixel inset on the top, right and bottom keeps the stroke, which is centered on
        // the path, from being cut at the view edges.
        pointPath.moveTo(startBevelWidth, 1f)
        pointPath.lineTo(width.toFloat() - 1, 1f)
        pointPath.lineTo(width.toFloat() - 1, height.toFloat() - 1)
        pointPath.lineTo(startBevelWidth, height.toFloat() - 1)
        pointPath.close()
        // Drawn before super.dispatchDraw, so the children paint over the border.
        canvas.drawPath(pointPath, borderPaint)
        super.dispatchDraw(canvas)
    }

    init {
        addToLinearLayout(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, 11)

        addToLinearLayout(textView, ViewGroup.LayoutParams.WRAP_CONTENT, 11) { _, view, helper ->
            helper.setTextSize2(view, 9)
            view.setTextColor(Color.parseColor("#7f7f8e"))
            view.maxLines = 1
            // Long text is shortened in the middle, keeping both its start and its end visible.
            view.ellipsize = TextUtils.TruncateAt.MIDDLE
            view.gravity = Gravity.CENTER_VERTICAL
        }

        addToLinearLayout(rightImageView, 8, 8, marginLeft = 1)

        // 3 * 7 + 5 gives 26 design units before scaling to the row height. The width wraps its
        // content.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DesignWidthUtils.scaleWidthDefault(3 * 7 + 5, 3, false))
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }
}
