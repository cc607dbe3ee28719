/*
 * Draws an outlined rounded rectangle with a triangular pointer on one side, for use as a view
 * background. Each draw rebuilds two paths from the current bounds: a fill outline on the bounds
 * edges and a stroke outline whose outer edges move inward by half the stroke width, so the full
 * line width stays inside the bounds on those edges. The arrow height is taken out of the bounds
 * on the arrow side, so the body is that much smaller than the bounds, and the arrow tip reaches
 * the bounds edge. Alpha and color filter go to both paints.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * 带三角形箭头的圆角矩形背景
 * 箭头可以朝上/下/左/右，居中或按 arrowInset 偏移
 */
class TriangleTopRoundRectDrawable(
    private val direction: TriangleDirection,
    private val arrowWidth: Int,
    private val arrowHeight: Int,
    private val cornerRadius: Int,
    private val strokeWidth: Float,
    @ColorInt strokeColor: Int
) : Drawable() {
    /**
     * Side of the body the arrow sticks out from; TOP and BOTTOM take arrowHeight off the vertical
     * extent and lay arrowWidth horizontally, LEFT and RIGHT swap the two axes.
     */
    enum class TriangleDirection {
        TOP, BOTTOM, LEFT, RIGHT
    }

    // 是否居中（优先级高于 arrowInset）
    private val centered: Boolean = true
    private val arrowInset: Float = 40f

    // 填充区域颜色
    @ColorInt
    private val fillColor: Int = Color.TRANSPARENT

    // 描边画笔
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // Inside apply the Paint is the closest receiver, so a bare strokeWidth would be the
        // Paint's own property; the labeled this reads the constructor value instead.
        this.strokeWidth = this@TriangleTopRoundRectDrawable.strokeWidth
        color = strokeColor
    }

    // 填充画笔
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // No color is given here; draw sets it from fillColor just before the fill path is
        // painted.
        style = Paint.Style.FILL
    }

    // 背景路径 描边路径
    private val fillPath = Path()
    private val strokePath = Path()

    override fun draw(canvas: Canvas) {
        // Bounds are read on every draw, so a size change of the host view needs no extra call;
        // all coordinates below are absolute and include bounds.left and bounds.top.
        val bounds = bounds

        // Both paths are fields reused on every draw, so they must be cleared first, otherwise
        // each draw would append another outline to the earlier ones.
        fillPath.reset()
        strokePath.reset()

        when (direction) {
            TriangleDirection.TOP -> {
                val left = bounds.left.toFloat()
                val top = bounds.top.toFloat() + arrowHeight  // 这里的top 是 箭头部分以下的矩形顶边
                val right = bounds.right.toFloat()
                val bottom = bounds.bottom.toFloat()

                // With centered true the arrow sits in the middle of the width: bounds 0..200 and
                // arrowWidth 20 give arrowLeft 90, arrowCenter 100, arrowRight 110. arrowWidth / 2
                // is integer division, so a width of 21 is halved to 10.
                val arrowLeft = if (centered) {
                    (left + right) / 2 - arrowWidth / 2
                } else {
                    left + arrowInset
                }
                val arrowCenter = arrowLeft + arrowWidth / 2
                val arrowRight = arrowLeft + arrowWidth

                // 绘制三角形
                fillPath.moveTo(arrowLeft, top)
                // The apex sits on bounds.top, arrowHeight above the body's top edge; the path
                // then runs clockwise around the body.
                fillPath.lineTo(arrowCenter, bounds.top.toFloat())
                fillPath.lineTo(arrowRight, top)

                // 绘制圆角矩形
                fillPath.lineTo(right - cornerRadius, top)
                // Each arcTo traces a quarter circle inside a square of side 2*cornerRadius set in
                // a corner. Angles count clockwise from 3 o'clock, so 270 with sweep 90 runs from
                // the top edge to the right edge of the top-right corner. forceMoveTo false joins
                // each arc to the previous point with a line, keeping one closed contour.
                // cornerRadius must stay within half the body's width and height, or the corner
                // squares overlap and the outline crosses itself.
                fillPath.arcTo(
                    RectF(
                        right - 2 * cornerRadius,
                        top,
                        right,
                        top + 2 * cornerRadius
                    ), 270f, 90f, false
                )
                fillPath.lineTo(right, bottom - cornerRadius)
                fillPath.arcTo(
                    RectF(
                        right - 2 * cornerRadius,
                        bottom - 2 * cornerRadius,
                        right,
                        bottom
                    ), 0f, 90f, false
                )
                fillPath.lineTo(left + cornerRadius, bottom)
                fillPath.arcTo(
                    RectF(
                        left,
                        bottom - 2 * cornerRadius,
                        left + 2 * cornerRadius,
                        bottom
                    ), 90f, 90f, false
                )
                fillPath.lineTo(left, top + cornerRadius)
                fillPath.arcTo(
                    RectF(
                        left,
                        top,
                        left + 2 * cornerRadius,
                        top + 2 * cornerRadius
                    ), 180f, 90f, false
                )
// 连接回三角形左边
                fillPath.lineTo(arrowLeft, top)
                fillPath.close()

                // 描边路径（按描边宽度的一半向内收）
                val offset = strokeWidth / 2
                // Only left, right and bottom move inward; the body top and the arrow base points
                // are the same as in the fill path, so the arrow joins the body at the same spots.
                val strokeLeft = left + offset
                val strokeRight = right - offset
                val strokeBottom = bottom - offset
                strokePath.moveTo(arrowLeft, top)
                // The tip drops by half the stroke width so the line around the apex stays inside
                // the bounds.
                strokePath.lineTo(arrowCenter, bounds.top + offset)
                strokePath.lineTo(arrowRight, top)
                strokePath.lineTo(strokeRight - cornerRadius, top)
                strokePath.arcTo(
                    RectF(
                        strokeRight - 2 * cornerRadius,
                        top,
                        strokeRight,
                        top + 2 * cornerRadius
                    ), 270f, 90f, false
                )
                strokePath.lineTo(strokeRight, strokeBottom - cornerRadius)
                strokePath.arcTo(
                    RectF(
                        strokeRight - 2 * cornerRadius,
                        strokeBottom - 2 * cornerRadius,
                        strokeRight,
                        strokeBottom
                    ), 0f, 90f, false
                )
                strokePath.lineTo(strokeLeft + cornerRadius, strokeBottom)
                strokePath.arcTo(
                    RectF(
                        strokeLeft,
                        strokeBottom - 2 * cornerRadius,
                        strokeLeft + 2 * cornerRadius,
                        strokeBottom
                    ), 90f, 90f, false
                )
                strokePath.lineTo(strokeLeft, top + cornerRadius)
                strokePath.arcTo(
                    RectF(
                        strokeLeft,
                        top,
                        strokeLeft + 2 * cornerRadius,
                        top + 2 * cornerRadius
                    ), 180f, 90f, false
                )
// 连接回三角形左边
                strokePath.lineTo(arrowLeft, top)
                strokePath.close()
            }

            // Mirror of TOP: the body ends arrowHeight above bounds.bottom and the apex sits on
            // bounds.bottom. The path starts just after the top-left corner and runs clockwise,
            // inserting the arrow while walking the bottom edge from right to left.
            TriangleDirection.BOTTOM -> {
                // 箭头朝下
                val left = bounds.left.toFloat()
                val top = bounds.top.toFloat()
                val right = bounds.right.toFloat()
                val bottom = bounds.bottom.toFloat() - arrowHeight // 扣除箭头高度
                val arrowLeft = if (centered) (left + right) / 2 - arrowWidth / 2 else left + arrowInset
                val arrowCenter = arrowLeft + arrowWidth / 2
                val arrowRight = arrowLeft + arrowWidth

                // 绘制圆角矩形，底边带朝下的三角形
                fillPath.moveTo(left + cornerRadius, top)
                fillPath.lineTo(right - cornerRadius, top)
                fillPath.arcTo(RectF(right - 2*cornerRadius, top, right, top + 2*cornerRadius), 270f, 90f, false)
                fillPath.lineTo(right, bottom - cornerRadius)
                fillPath.arcTo(RectF(right - 2*cornerRadius, bottom - 2*cornerRadius, right, bottom), 0f, 90f, false)
                // The arrow sits between the bottom-right corner and the rest of the bottom edge,
                // so arrowRight is reached before arrowLeft.
                fillPath.lineTo(arrowRight, bottom)
                fillPath.lineTo(arrowCenter, bottom + arrowHeight)
                fillPath.lineTo(arrowLeft, bottom)
                fillPath.lineTo(left + cornerRadius, bottom)
                fillPath.arcTo(RectF(left, bottom - 2*cornerRadius, left + 2*cornerRadius, bottom), 90f, 90f, false)
                fillPath.lineTo(left, top + cornerRadius)
                fillPath.arcTo(RectF(left, top, left + 2*cornerRadius, top + 2*cornerRadius), 180f, 90f, false)
                fillPath.close()

                // 描边路径（按描边宽度的一半向内收）
                val offset = strokeWidth / 2
                val strokeLeft = left + offset
                val strokeRight = right - offset
                // Top, left and right move inward by half the stroke width; the body bottom stays
                // where the fill path has it, so the arrow base matches the fill.
                val strokeTop = top + offset
                strokePath.moveTo(strokeLeft + cornerRadius, strokeTop)
                strokePath.lineTo(strokeRight - cornerRadius, strokeTop)
                strokePath.arcTo(
                    RectF(
                        strokeRight - 2 * cornerRadius,
                        strokeTop,
                        strokeRight,
                        strokeTop + 2 * cornerRadius
                    ), 270f, 90f, false
                )
                strokePath.lineTo(strokeRight, bottom - cornerRadius)
                strokePath.arcTo(
                    RectF(
                        strokeRight - 2 * cornerRadius,
                        bottom - 2 * cornerRadius,
                        strokeRight,
                        bottom
                    ), 0f, 90f, false
                )
                strokePath.lineTo(arrowRight, bottom)
                // The tip stops half a stroke width above bounds.bottom so its line is not pushed
                // past the edge.
                strokePath.lineTo(arrowCenter, bounds.bottom - offset)
                strokePath.lineTo(arrowLeft, bottom)
                strokePath.lineTo(strokeLeft + cornerRadius, bottom)
                strokePath.arcTo(
                    RectF(
                        strokeLeft,
                        bottom - 2 * cornerRadius,
                        strokeLeft + 2 * cornerRadius,
                        bottom
                    ), 90f, 90f, false
                )
                strokePath.lineTo(strokeLeft, strokeTop + cornerRadius)
                strokePath.arcTo(
                    RectF(
                        strokeLeft,
                        strokeTop,
                        strokeLeft + 2 * cornerRadius,
                        strokeTop + 2 * cornerRadius
                    ), 180f, 90f, false
                )
                // Returns to the starting point before close, so the final segment along the top
                // edge is explicit.
                strokePath.lineTo(strokeLeft + cornerRadius, strokeTop)
                strokePath.close()
            }

            // arrowWidth now runs vertically and arrowHeight horizontally; the body's left edge is
            // left + arrowHeight, while right keeps the full bounds value.
            TriangleDirection.LEFT -> {
                val left = bounds.left.toFloat()
                val top = bounds.top.toFloat()
                val right = bounds.right.toFloat()
                val bottom = bounds.bottom.toFloat()
                // Centered on the height: top 0, bottom 100 and arrowWidth 20 give arrowTop 40,
                // arrowCenter 50, arrowBottom 60.
                val arrowTop = if (centered) (top + bottom) / 2 - arrowWidth / 2 else top + arrowInset
                val arrowCenter = arrowTop + arrowWidth / 2
                val arrowBottom = arrowTop + arrowWidth

                // 填充路径
                fillPath.moveTo(left + arrowHeight, arrowTop)
                fillPath.lineTo(left, arrowCenter)
                fillPath.lineTo(left + arrowHeight, arrowBottom)
                fillPath.lineTo(left + arrowHeight, bottom - cornerRadius)
                // This branch walks counter-clockwise (down the left side, then along the bottom,
                // up the right and back along the top), so every arc uses sweep -90; 180 to 90
                // runs from the left edge to the bottom edge of the bottom-left corner.
                fillPath.arcTo(RectF(left + arrowHeight, bottom - 2*cornerRadius, left + arrowHeight + 2*cornerRadius, bottom), 180f, -90f, false)
                fillPath.lineTo(right - cornerRadius, bottom)
                fillPath.arcTo(RectF(right - 2*cornerRadius, bottom - 2*cornerRadius, right, bottom), 90f, -90f, false)
                fillPath.lineTo(right, top + cornerRadius)
                fillPath.arcTo(RectF(right - 2*cornerRadius, top, right, top + 2*cornerRadius), 0f, -90f, false)
                fillPath.lineTo(left + arrowHeight + cornerRadius, top)
                fillPath.arcTo(RectF(left + arrowHeight, top, left + arrowHeight + 2*cornerRadius, top + 2*cornerRadius), 270f, -90f, false)
                fillPath.lineTo(left + arrowHeight, arrowTop)
                fillPath.close()

                // 描边路径（按描边宽度的一半向内收）
                val offset = strokeWidth / 2
                // Right, top and bottom move inward by half the stroke width, but the body's left
                // edge stays at left + arrowHeight; only the apex moves in, to bounds.left +
                // offset.
                val strokeRight = right - offset
                val strokeTop = top + offset
                val strokeBottom = bottom - offset
                strokePath.moveTo(left + arrowHeight, arrowTop)
                strokePath.lineTo(bounds.left + offset, arrowCenter)
                strokePath.lineTo(left + arrowHeight, arrowBottom)
                strokePath.lineTo(left + arrowHeight, strokeBottom - cornerRadius)
                strokePath.arcTo(
                    RectF(
                        left + arrowHeight,
                        strokeBottom - 2 * cornerRadius,
                        left + arrowHeight + 2 * cornerRadius,
                        strokeBottom
                    ), 180f, -90f, false
                )
                strokePath.lineTo(strokeRight - cornerRadius, strokeBottom)
                strokePath.arcTo(
                    RectF(
                        strokeRight - 2 * cornerRadius,
                        strokeBottom - 2 * cornerRadius,
                        strokeRight,
                        strokeBottom
                    ), 90f, -90f, false
                )
                strokePath.lineTo(strokeRight, strokeTop + cornerRadius)
                strokePath.arcTo(
                    RectF(
                        strokeRight - 2 * cornerRadius,
                        strokeTop,
                        strokeRight,
                        strokeTop + 2 * cornerRadius
                    ), 0f, -90f, false
                )
                strokePath.lineTo(left + arrowHeight + cornerRadius, strokeTop)
                strokePath.arcTo(
                    RectF(
                        left + arrowHeight,
                        strokeTop,
                        left + arrowHeight + 2 * cornerRadius,
                        strokeTop + 2 * cornerRadius
                    ), 270f, -90f, false
                )
// 连接回三角形
                strokePath.lineTo(left + arrowHeight, arrowTop)
                strokePath.close()
            }

            // The body's right edge is bounds.right - arrowHeight and the apex reaches
            // bounds.right itself. The walk is clockwise with positive sweeps, as in TOP and
            // BOTTOM.
            TriangleDirection.RIGHT -> {
                val left = bounds.left.toFloat()
                val top = bounds.top.toFloat()
                val right = bounds.right.toFloat() - arrowHeight
                val bottom = bounds.bottom.toFloat()
                val arrowTop = if (centered) (top + bottom) / 2 - arrowWidth / 2 else top + arrowInset
                val arrowCenter = arrowTop + arrowWidth / 2
                val arrowBottom = arrowTop + arrowWidth

                // 填充路径：箭头从矩形右边开始突起
                fillPath.moveTo(left + cornerRadius, top)
                fillPath.lineTo(right - cornerRadius, top)
                fillPath.arcTo(RectF(right - 2*cornerRadius, top, right, top + 2*cornerRadius), 270f, 90f, false)
                // The arrow is inserted on the right side between the top-right and bottom-right
                // corners, going down from arrowTop to arrowBottom.
                fillPath.lineTo(right, arrowTop)
                fillPath.lineTo(bounds.right.toFloat(), arrowCenter)
                fillPath.lineTo(right, arrowBottom)
                fillPath.lineTo(right, bottom - cornerRadius)
                fillPath.arcTo(RectF(right - 2*cornerRadius, bottom - 2*cornerRadius, right, bottom), 0f, 90f, false)
                fillPath.lineTo(left + cornerRadius, bottom)
                fillPath.arcTo(RectF(left, bottom - 2*cornerRadius, left + 2*cornerRadius, bottom), 90f, 90f, false)
                fillPath.lineTo(left, top + cornerRadius)
                fillPath.arcTo(RectF(left, top, left + 2*cornerRadius, top + 2*cornerRadius), 180f, 90f, false)
                fillPath.close()

                // 描边路径（按描边宽度的一半向内收）
                val offset = strokeWidth / 2
                // Left, top and bottom move inward by half the stroke width; the body's right edge
                // does not, and only the apex is pulled in, to bounds.right - offset.
                val leftOffset = left + offset
                val topOffset = top + offset
                val bottomOffset = bottom - offset
                strokePath.moveTo(leftOffset + cornerRadius, topOffset)
                strokePath.lineTo(right - cornerRadius, topOffset)
                strokePath.arcTo(
                    RectF(
                        right - 2 * cornerRadius,
                        topOffset,
                        right,
                        topOffset + 2 * cornerRadius
                    ), 270f, 90f, false
                )
                strokePath.lineTo(right, arrowTop)
                strokePath.lineTo(bounds.right - offset, arrowCenter)
                strokePath.lineTo(right, arrowBottom)
                strokePath.lineTo(right, bottomOffset - cornerRadius)
                strokePath.arcTo(
                    RectF(
                        right - 2 * cornerRadius,
                        bottomOffset - 2 * cornerRadius,
                        right,
                        bottomOffset
                    ), 0f, 90f, false
                )
                strokePath.lineTo(leftOffset + cornerRadius, bottomOffset)
                strokePath.arcTo(
                    RectF(
                        leftOffset,
                        bottomOffset - 2 * cornerRadius,
                        leftOffset + 2 * cornerRadius,
                        bottomOffset
                    ), 90f, 90f, false
                )
                strokePath.lineTo(leftOffset, topOffset + cornerRadius)
                strokePath.arcTo(
                    RectF(
                        leftOffset,
                        topOffset,
                        leftOffset + 2 * cornerRadius,
                        topOffset + 2 * cornerRadius
                    ), 180f, 90f, false
                )
                strokePath.lineTo(leftOffset + cornerRadius, topOffset)
                strokePath.close()
            }
        }

        // 绘制填充
        if (fillColor != Color.TRANSPARENT) {
            fillPaint.color = fillColor
            fillPaint.style = Paint.Style.FILL

            canvas.drawPath(fillPath, fillPaint)
        }

        // 绘制描边
        canvas.drawPath(strokePath, strokePaint)
    }

    /**
     * The same alpha goes to both paints; draw does not change strokePaint's alpha, so the value
     * holds for later draws.
     */
    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
    }

    /**
     * Set on both paints so fill and stroke are tinted alike; null removes the filter.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent because only an outline is painted and the rest of the bounds is
     * left uncovered.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
