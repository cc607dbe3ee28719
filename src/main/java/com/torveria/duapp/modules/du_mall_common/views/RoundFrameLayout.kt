/*
 * A FrameLayout that rounds its corners by clipping both its own drawing and its children's to a
 * rounded rectangle matching its current size. onSizeChanged keeps contentRect in step with the
 * view's size, and buildClipPath turns that rectangle into the rounded path used by draw and
 * dispatchDraw. On API 28 and up the path is used as a canvas clip. Below that, content is drawn
 * into an offscreen layer and masked with a DST_IN paint.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.widget.FrameLayout

class RoundFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val clipPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val contentRect = RectF()

    /** 四角统一圆角 */
    private var radius: Float = 0f

    private var clipBackground: Boolean = true

    init {
        // Indices below follow the array order: index 0 reads the second-to-be-used flag entry,
        // index 1 the radius entry.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                2130969927,
                2130969928
            )
        )
        // With no radius attribute the radius is 0, so the path is a plain rectangle and clipping
        // has no visible rounding.
        radius = typedArray.getDimension(1, 0f)
        clipBackground = typedArray.getBoolean(0, true)
        // The TypedArray must be recycled once its values are read.
        typedArray.recycle()
        clipPaint.apply {
            // DST_IN keeps existing layer pixels only where the path is painted, so drawing the
            // path after the content erases everything outside the rounded corners.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }
    }

    fun setRadius(radius: Float) {
        this.radius = radius
        // postInvalidate schedules a redraw and can be called off the UI thread.
        postInvalidate()
    }

    fun setClipBackground(isClipBackground: Boolean) {
        clipBackground = isClipBackground
        postInvalidate()
    }

    private fun buildClipPath(): Path {
        val path = clipPath
        // Reuses one Path and rebuilds it from contentRect and radius on every draw, so size or
        // radius changes take effect without allocating. For example, a 100x50 view with radius 16
        // gets a 100x50 rectangle whose corners have 16-pixel arcs.
        path.reset()
        path.addRoundRect(contentRect, radius, radius, Path.Direction.CW)
        return path
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (clipBackground) {
                canvas.save()
                canvas.clipPath(buildClipPath())
                super.dispatchDraw(canvas)
                canvas.restore()
            } else {
                super.dispatchDraw(canvas)
            }
        } else {
            if (clipBackground) {
                // The offscreen layer confines the DST_IN mask to this view's content, so pixels
                // already drawn behind the view are not erased; restore then composites the masked
                // layer.
                canvas.saveLayer(contentRect, null, Canvas.ALL_SAVE_FLAG)
                super.dispatchDraw(canvas)
                val path = buildClipPath()
                canvas.drawPath(path, clipPaint)
                canvas.restore()
            } else {
                super.dispatchDraw(canvas)
            }
        }
    }

    /**
     * draw covers the background as well as the children, while dispatchDraw covers only the
     * children.
     */
    override fun draw(canvas: Canvas) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (clipBackground) {
                canvas.save()
                canvas.clipPath(buildClipPath())
                super.draw(canvas)
                canvas.restore()
            } else {
                super.draw(canvas)
            }
        }else {
            if (clipBackground) {
                canvas.saveLayer(contentRect, null, Canvas.ALL_SAVE_FLAG)
                super.draw(canvas)
                val path = buildClipPath()
                canvas.drawPath(path, clipPaint)
                canvas.restore()
            } else {
                super.draw(canvas)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Until the first size change, contentRect is empty, so the clip or layer covers nothing.
        contentRect.set(
            0f,
            0f,
            w.toFloat(),
            h.toFloat()
        )
    }
}
