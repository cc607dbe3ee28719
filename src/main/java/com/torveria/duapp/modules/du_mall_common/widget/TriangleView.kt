/*
 * Custom View that fills a triangle spanning its full width and height and pointing in one of six
 * directions. Direction and colour come from XML attributes when present and from defaults
 * otherwise, and both can be changed at runtime through their setters. The triangle path is built
 * lazily in onDraw from the current size and cached. The direction and colour setters and
 * onSizeChanged clear the cache so the next draw rebuilds it.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import com.torveria.duapp.modules.du_mall_common.R

/**
 * 按 [direction] 朝向绘制的实心三角形.
 */
class TriangleView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    enum class Direction {
        LEFT, UP, RIGHT, DOWN, LEFT_UP, LEFT_DOWN
    }

    companion object {
        val DEFAULT_DIRECTION = Direction.LEFT
    }

    private var path: Path? = null

    var direction: Direction = DEFAULT_DIRECTION
        set(value) {
            // Setting the same direction keeps the cached path but still requests a redraw.
            if (value != direction) {
                field = value
                path = null
            }
            invalidate()
        }

    @ColorInt
    var color = -0x8A8A8B

    set(value) {
        if(value != color) {
            field = value
            // Drawing reads the fill colour from paint, not from this property, so the paint must
            // be updated here.
            paint.color = value
            path = null
            invalidate()
        }
    }

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        color = this@TriangleView.color
        isAntiAlias = true
    }

    init {
        if (context != null && attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.CNTriangleView)
            // XML values 0 to 4 map to LEFT, UP, RIGHT, DOWN and LEFT_UP, and any other value
            // gives DOWN. A missing attribute reads as 0, which gives LEFT.
            direction = when (a.getInt(R.styleable.CNTriangleView_ctvDirection, 0)) {
                0 -> Direction.LEFT
                1 -> Direction.UP
                2 -> Direction.RIGHT
                3 -> Direction.DOWN
                4 -> Direction.LEFT_UP
                else -> Direction.DOWN
            }
            color = a.getColor(R.styleable.CNTriangleView_color, -0x8A8A8B)
            a.recycle()
        } else {
            direction = DEFAULT_DIRECTION
            color = -0x8A8A8B
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The path is built once from the current size and reused until a direction, color or
        // size change clears it.
        val p = path ?: Path().also { path ->
            this.path = path
            val w = width
            val h = height
            val (p1, p2, p3) = when (direction) {
                // Example for a 20×10 view pointing LEFT: corners (20,0) and (20,10) with the tip
                // at (0,5). The path is left open, and FILL paints it as a closed triangle.
                Direction.LEFT -> Triple(Point(w, 0), Point(w, h), Point(0, h / 2))
                Direction.UP -> Triple(Point(0, h), Point(w, h), Point(w / 2, 0))
                Direction.RIGHT -> Triple(Point(0, 0), Point(0, h), Point(w, h / 2))
                Direction.LEFT_UP -> Triple(Point(0, 0), Point(w, 0), Point(w, h))
                Direction.LEFT_DOWN -> Triple(Point(0, 0), Point(w, 0), Point(0, h))
                else -> Triple(Point(0, 0), Point(w, 0), Point(w / 2, h))
            }
            path.moveTo(p1.x.toFloat(), p1.y.toFloat())
            path.lineTo(p2.x.toFloat(), p2.y.toFloat())
            path.lineTo(p3.x.toFloat(), p3.y.toFloat())
        }
        canvas.drawPath(p, paint)
    }
}
