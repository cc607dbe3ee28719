/*
 * Draws up to four drawables (left, top, right, bottom) around centred text, placing them itself
 * in onDraw instead of using TextView's compound drawables. The constructor reads each side's
 * drawable, size, padding and tint from XML attributes. Where no size was given, it falls back to
 * the drawable's intrinsic size, then applies the tints. onMeasure must run before onDraw: it
 * enlarges the measured size by the drawables' extents and sets the free flag. onDraw reads free
 * to decide how side drawables are placed, shifts the canvas so text and drawables stay centred,
 * lets the superclass draw the text, and then positions each drawable from the view's centre.
 */
package com.torveria.duapp.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.IntDef
import androidx.annotation.Px
import com.torveria.duapp.libs.darktheme.darkview.DarkThemeTextView
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * 支持居中绘制Drawable
 */
@SuppressLint("AppCompatCustomView")
open class DrawableTextView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    DarkThemeTextView(context, attrs) {


    // 设置绘制的DRAW
    @DrawGravity
    var drawables = arrayOfNulls<Drawable>(4)
    /**
     * Per-side tint, indexed like drawables. A null slot leaves that drawable's own colours
     * untouched by applyTints.
     */
    private val tintLists = arrayOfNulls<ColorStateList>(4)

    // 绘制大小
    @Px
    var drawableWidths = IntArray(4)

    /**
     * Sizes and paddings are in pixels and indexed by the DrawGravity constants. A zero width or
     * height is replaced by the intrinsic size only during construction, so a drawable assigned
     * later keeps whatever these arrays already hold.
     */
    @Px
    var drawableHeights = IntArray(4)

    // DRAW PADDING
    @Px
    val drawablePaddings = IntArray(4)

    /**
     * Rewritten on every onMeasure pass. When true, onDraw centres the side drawables around the
     * text and shifts the canvas by half their extent. When false, the left drawable goes at the
     * start padding after a full-width shift, with the text following it.
     */
    private var free = false

    /**
     * Index constants for the four per-side arrays. They run 0 to 3 to match the arrays' size of
     * 4, so any other value would index out of bounds.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(flag = true, value = [DrawGravity.LEFT, DrawGravity.TOP, DrawGravity.RIGHT, DrawGravity.BOTTOM])
    annotation class DrawGravity {
        companion object {
            const val LEFT = 0
            const val TOP = 1
            const val RIGHT = 2
            const val BOTTOM = 3
        }
    }

    /**
     * Gravity is forced to centre because onDraw places every drawable relative to the view's
     * centre and assumes the text sits there too. Without attributes nothing else is set, so all
     * drawables stay null.
     */
    init {
        gravity = Gravity.CENTER
        if (attrs != null) {
            // Attributes are read by position in this array, so each index below must match the
            // order of these ids. That order is not the DrawGravity order.
            val ta = context.obtainStyledAttributes(
                attrs, intArrayOf(
                    2130968757,
                    2130968758,
                    2130968759,
                    2130968761,
                    2130968762,
                    2130969544,
                    2130969545,
                    2130969546,
                    2130969548,
                    2130969549,
                    2130969908,
                    2130969909,
                    2130969910,
                    2130969912,
                    2130969913,
                    2130970408,
                    2130970409,
                    2130970410,
                    2130970412,
                    2130970413
                )
            )
            drawables[DrawGravity.LEFT] = ta.getDrawable(5)
            drawables[DrawGravity.TOP] = ta.getDrawable(15)
            drawables[DrawGravity.RIGHT] = ta.getDrawable(10)
            drawables[DrawGravity.BOTTOM] = ta.getDrawable(0)
            // A missing dimension reads as 0, which the fallback further down treats as "use the
            // intrinsic size".
            drawableWidths[DrawGravity.LEFT] =
                ta.getDimensionPixelSize(9, 0)
            drawableWidths[DrawGravity.TOP] =
                ta.getDimensionPixelSize(19, 0)
            drawableWidths[DrawGravity.RIGHT] =
                ta.getDimensionPixelSize(14, 0)
            drawableWidths[DrawGravity.BOTTOM] =
                ta.getDimensionPixelSize(4, 0)
            drawableHeights[DrawGravity.LEFT] =
                ta.getDimensionPixelSize(6, 0)
            drawableHeights[DrawGravity.TOP] =
                ta.getDimensionPixelSize(16, 0)
            drawableHeights[DrawGravity.RIGHT] =
                ta.getDimensionPixelSize(11, 0)
            drawableHeights[DrawGravity.BOTTOM] =
                ta.getDimensionPixelSize(1, 0)
            drawablePaddings[DrawGravity.LEFT] =
                ta.getDimensionPixelSize(7, 0)
            drawablePaddings[DrawGravity.TOP] =
                ta.getDimensionPixelSize(17, 0)
            drawablePaddings[DrawGravity.RIGHT] =
                ta.getDimensionPixelSize(12, 0)
            drawablePaddings[DrawGravity.BOTTOM] =
                ta.getDimensionPixelSize(2, 0)

            // A tint is stored only when its attribute is present, so an absent one leaves the
            // slot null and the drawable untinted.
            if (ta.hasValue(8)) {
                tintLists[DrawGravity.LEFT] =
                    ta.getColorStateList(8)
            }
            if (ta.hasValue(18)) {
                tintLists[DrawGravity.TOP] =
                    ta.getColorStateList(18)
            }
            if (ta.hasValue(13)) {
                tintLists[DrawGravity.RIGHT] =
                    ta.getColorStateList(13)
            }
            if (ta.hasValue(3)) {
                tintLists[DrawGravity.BOTTOM] =
                    ta.getColorStateList(3)
            }
            ta.recycle()
            // applyTints needs both drawables and tintLists filled, so it runs after all reads.
            // The typed array can be recycled first because it is not used again.
            applyTints()
            val left = drawables[DrawGravity.LEFT]
            val top = drawables[DrawGravity.TOP]
            val right = drawables[DrawGravity.RIGHT]
            val bottom = drawables[DrawGravity.BOTTOM]
            // 支持xml中的设置width/height
            if (drawableWidths[DrawGravity.LEFT] == 0 && left != null) {
                // Width and height fall back independently. For example, a 24x24 icon given only a
                // 32px width keeps width 32 and gets height 24, so it is drawn stretched. A
                // drawable with no intrinsic size reports -1, which would be stored here.
                drawableWidths[DrawGravity.LEFT] =
                    drawables[DrawGravity.LEFT]!!.intrinsicWidth
            }
            if (drawableWidths[DrawGravity.TOP] == 0 && top != null) {
                drawableWidths[DrawGravity.TOP] =
                    drawables[DrawGravity.TOP]!!.intrinsicWidth
            }
            if (drawableWidths[DrawGravity.RIGHT] == 0 && right != null) {
                drawableWidths[DrawGravity.RIGHT] =
                    drawables[DrawGravity.RIGHT]!!.intrinsicWidth
            }
            if (drawableWidths[DrawGravity.BOTTOM] == 0 && bottom != null) {
                drawableWidths[DrawGravity.BOTTOM] =
                    drawables[DrawGravity.BOTTOM]!!.intrinsicWidth
            }
            if (drawableHeights[DrawGravity.LEFT] == 0 && left != null) {
                drawableHeights[DrawGravity.LEFT] =
                    drawables[DrawGravity.LEFT]!!.intrinsicHeight
            }
            if (drawableHeights[DrawGravity.TOP] == 0 && top != null) {
                drawableHeights[DrawGravity.TOP] =
                    drawables[DrawGravity.TOP]!!.intrinsicHeight
            }
            if (drawableHeights[DrawGravity.RIGHT] == 0 && right != null) {
                drawableHeights[DrawGravity.RIGHT] =
                    drawables[DrawGravity.RIGHT]!!.intrinsicHeight
            }
            if (drawableHeights[DrawGravity.BOTTOM] == 0 && bottom != null) {
                drawableHeights[DrawGravity.BOTTOM] =
                    drawables[DrawGravity.BOTTOM]!!.intrinsicHeight
            }
        }
    }

    /**
     * Every stored tint is reapplied on each call, not only the one that changed. Sides with a
     * null slot are skipped, so a tint is never cleared here.
     */
    private fun applyTints() {
        // LEFT
        if (tintLists[DrawGravity.LEFT] != null) {
            val left = drawables[DrawGravity.LEFT]
            left?.mutate()
            left?.setTintList(tintLists[DrawGravity.LEFT])
        }

        // TOP
        if (tintLists[DrawGravity.TOP] != null) {
            val top = drawables[DrawGravity.TOP]
            top?.mutate()
            top?.setTintList(tintLists[DrawGravity.TOP])
        }

        // RIGHT
        if (tintLists[DrawGravity.RIGHT] != null) {
            val right = drawables[DrawGravity.RIGHT]
            right?.mutate()
            right?.setTintList(tintLists[DrawGravity.RIGHT])
        }

        // BOTTOM
        if (tintLists[DrawGravity.BOTTOM] != null) {
            val bottom = drawables[DrawGravity.BOTTOM]
            bottom?.mutate()
            bottom?.setTintList(tintLists[DrawGravity.BOTTOM])
        }
    }


    /**
     * Stores a single-colour tint for one side (index 0..3) and reapplies all tints. If no
     * drawable exists on that side yet, the tint is kept and only reaches a drawable on a later
     * applyTints call. invalidate is enough here because the size does not change.
     */
    fun setTintColor(@DrawGravity drawGravity: Int, @ColorInt color: Int) {
        tintLists[drawGravity] = ColorStateList.valueOf(color)
        applyTints()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn while gone, matching the 0x0 size onMeasure reports.
        if (visibility == GONE) {
            return
        }

        // Horizontal shift applied to the text. For example, in free mode with a 20px left icon
        // and 10px padding and no right icon, offsetX is 15. The text block moves right by 15, so
        // the icon plus text stay centred as a unit. When not free, the shift is the full 30 and
        // the right drawable adds nothing.
        var offsetX = 0
        var offsetY: Int
        val leftDrawable = drawables[DrawGravity.LEFT]
        val topDrawable = drawables[DrawGravity.TOP]
        if (leftDrawable != null) {
            if (free) {
                offsetX += (drawableWidths[DrawGravity.LEFT] + drawablePaddings[DrawGravity.LEFT]) / 2
            } else {
                offsetX += drawableWidths[DrawGravity.LEFT] + drawablePaddings[DrawGravity.LEFT]
            }
        }
        val rightDrawable = drawables[DrawGravity.RIGHT]
        if (rightDrawable != null) {
            if (free) {
                offsetX -= (drawableWidths[DrawGravity.RIGHT] + drawablePaddings[DrawGravity.RIGHT]) / 2
            }
        }
        // The vertical shift is half the top extent minus half the bottom extent, whatever free
        // is. For example, top 24+8 and bottom 16+0 give 16-8 = 8, moving the text down 8px.
        offsetY = if (topDrawable != null) {
            (drawableHeights[DrawGravity.TOP] + drawablePaddings[DrawGravity.TOP]) / 2
        } else {
            0
        }
        val bottom = drawables[DrawGravity.BOTTOM]
        if (bottom != null) {
            // 底部diff
            offsetY -= (drawableHeights[DrawGravity.BOTTOM] + drawablePaddings[DrawGravity.BOTTOM]) / 2
        }
        // Translating before super.onDraw moves the text. The canvas is never translated back, so
        // all bounds below are computed in this shifted space.
        canvas.translate(offsetX.toFloat(), offsetY.toFloat())
        super.onDraw(canvas)
        val text = text ?: ""
        val hint = hint ?: ""

        // Centre of the content area. Integer division happens before the float conversion: a
        // width of 101 with no padding gives 50.
        val centerX = ((width + paddingLeft - paddingRight) / 2).toFloat()
        val centerY = ((height + paddingTop - paddingBottom) / 2).toFloat()
        // The hint is measured when the text is empty, so the drawables sit beside the hint the
        // same way they would beside the text.
        val textWidth = paint.measureText(
            if (text.toString().isEmpty()) {
                hint.toString()
            } else {
                text.toString()
            }
        )
        val halfTextWidth = textWidth / 2
        val fontMetrics = paint.fontMetrics
        // Despite its name, this holds half of the font's ascent-to-descent span. It is used as
        // the distance from the centre line to the text's top or bottom edge.
        val textHeight = (fontMetrics.descent - fontMetrics.ascent) / 2
        if (leftDrawable != null) {
            // In free mode the icon's right edge ends its padding before the text's left edge.
            // With the example above (padding 10, width 20), drawLeft is centerX - halfTextWidth -
            // 30, which the +15 shift brings back to centerX - halfTextWidth - 15.
            val drawLeft: Int = if (free) {
                (centerX - drawablePaddings[DrawGravity.LEFT] - halfTextWidth - drawableWidths[DrawGravity.LEFT]).toInt()
            } else {
                -(drawableWidths[DrawGravity.LEFT] + drawablePaddings[DrawGravity.LEFT]) + paddingStart
            }
            // Side drawables are vertically centred on centerY. Half the height uses integer
            // division.
            val drawTop = (centerY - drawableHeights[DrawGravity.LEFT] / 2).toInt()
            leftDrawable.setBounds(
                drawLeft,
                drawTop,
                drawLeft + drawableWidths[DrawGravity.LEFT],
                drawTop + drawableHeights[DrawGravity.LEFT]
            )
            canvas.save()
            leftDrawable.draw(canvas)
            canvas.restore()
        }
        if (rightDrawable != null) {
            // When not free, the right drawable is placed one text width plus its padding after
            // the start padding, in the already shifted space.
            val drawLeft: Int = if (free) {
                (centerX + halfTextWidth + drawablePaddings[DrawGravity.RIGHT]).toInt()
            } else {
                (textWidth + drawablePaddings[DrawGravity.RIGHT] +
                    paddingStart).toInt()
            }
            val drawTop = (centerY - drawableHeights[DrawGravity.RIGHT] / 2).toInt()
            rightDrawable.setBounds(
                drawLeft,
                drawTop,
                drawLeft + drawableWidths[DrawGravity.RIGHT],
                drawTop + drawableHeights[DrawGravity.RIGHT]
            )
            canvas.save()
            rightDrawable.draw(canvas)
            canvas.restore()
        }
        if (topDrawable != null) {


            val drawLeft = (centerX - drawableWidths[DrawGravity.TOP] / 2).toInt()
            // The top drawable's bottom edge sits half the text span plus its padding above the
            // centre, horizontally centred.
            val drawBottom = (centerY - textHeight - drawablePaddings[DrawGravity.TOP]).toInt()
            topDrawable.setBounds(
                drawLeft,
                drawBottom - drawableHeights[DrawGravity.TOP],
                drawLeft + drawableWidths[DrawGravity.TOP],
                drawBottom
            )
            canvas.save()
            topDrawable.draw(canvas)
            canvas.restore()
        }
        if (bottom != null) {
            val drawLeft = (centerX - drawableWidths[DrawGravity.BOTTOM] / 2).toInt()
            // The bottom drawable mirrors the top one: its top edge sits half the text span plus
            // its padding below the centre.
            val drawTop = (centerY + textHeight + drawablePaddings[DrawGravity.BOTTOM]).toInt()
            bottom.setBounds(
                drawLeft,
                drawTop,
                drawLeft + drawableWidths[DrawGravity.BOTTOM],
                drawTop + drawableHeights[DrawGravity.BOTTOM]
            )
            canvas.save()
            bottom.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * super.onMeasure must run first so measuredWidth and measuredHeight hold the text-only size.
     * For each dimension not EXACTLY, the code then adds the drawables along that axis and takes
     * the maximum with those across it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (visibility == GONE) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // width的size与height的size全部是明确指定的
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            // With both dimensions fixed, the superclass size stands and drawables are centred
            // around the text.
            free = true
            return
        }
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        // 只考虑width的EXACTLY与非EXACTLY两种情况
        if (widthMode == MeasureSpec.EXACTLY) {
            free = true
        } else {
            free = false
            // A non-exact width starts from the text's measured width. A non-exact height does the
            // same below.
            width = measuredWidth
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            height = measuredHeight
        }
        if (drawables[DrawGravity.LEFT] != null) {
            if (widthMode != MeasureSpec.EXACTLY) {
                // If minWidth already covers the measured width, the drawable is expected to fit
                // in the spare room. The code switches to centred mode and returns, which keeps
                // the superclass size and skips all remaining sides.
                if (minWidth >= width) {
                    free = true
                    return
                }
                // For example, a measured width of 120 with a 24px icon and 8px padding becomes
                // 152.
                width += drawableWidths[DrawGravity.LEFT] + drawablePaddings[DrawGravity.LEFT]
            }
            if (heightMode != MeasureSpec.EXACTLY) {
                height = Math.max(height, drawableHeights[DrawGravity.LEFT])
            }
        }
        if (drawables[DrawGravity.TOP] != null) {
            if (widthMode != MeasureSpec.EXACTLY) {
                width =
                    Math.max(width, drawableWidths[DrawGravity.TOP])
            }
            if (heightMode != MeasureSpec.EXACTLY) {
                // This is the same idea vertically, but free is left as set above. Returning here
                // also skips the right and bottom sides.
                if (minHeight >= height) {
                    return
                }
                height += drawableHeights[DrawGravity.TOP] + drawablePaddings[DrawGravity.TOP]
            }
        }
        if (drawables[DrawGravity.RIGHT] != null) {
            if (widthMode != MeasureSpec.EXACTLY) {
                if (minWidth >= width) {
                    free = true
                    return
                }
                width += drawableWidths[DrawGravity.RIGHT] + drawablePaddings[DrawGravity.RIGHT]
            }
            if (heightMode != MeasureSpec.EXACTLY) {
                height = Math.max(height, drawableHeights[DrawGravity.RIGHT])
            }
        }
        if (drawables[DrawGravity.BOTTOM] != null) {
            if (widthMode != MeasureSpec.EXACTLY) {
                width =
                    Math.max(width, drawableWidths[DrawGravity.BOTTOM])
            }
            if (heightMode != MeasureSpec.EXACTLY) {
                // For the bottom drawable, a minHeight that already covers the height likewise
                // returns early with the superclass size.
                if (minHeight >= height) {
                    return
                }
                height += (drawableHeights[DrawGravity.BOTTOM]
                    + drawablePaddings[DrawGravity.BOTTOM])
            }
        }
        // Reached only when no early return fired. The summed size is used as is, without
        // comparing it to the spec's size.
        setMeasuredDimension(width, height)
    }
}
