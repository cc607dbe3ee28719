/*
 * Fades the edges of each child to transparent. Each child is drawn into an offscreen layer, and
 * gradient strips are then erased over it with a DST_OUT paint. The init block reads the edge mask
 * and the fade lengths. onSizeChanged builds the three shaders and caches the size, and drawChild
 * reads both. The top strip is drawn as it is, the bottom one after a 180° turn, and the left and
 * right ones after 90° and 270° turns, each from y 0.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils

/**
 * 在子 View 的上下左右边缘绘制透明渐变的容器，上下边缘的渐变长度可单独指定。
 */
class FsEdgeTransparentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val useLayer = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * These are bits of edgeMask. A mask of 0 fades all four edges, and any other value fades only
     * the edges whose bits are set: 5 (top plus left) leaves the bottom and right sharp.
     */
    private val topEdgeFlag = 1        //上边缘标志 00000001
    private val bottomEdgeFlag = 1 shl 1    //下边缘标志 00000010
    private val leftEdgeFlag = 1 shl 2    //左边缘标志 00000100
    private val rightEdgeFlag = 1 shl 3   //右边缘标志 00001000

    /**
     * The gradient is opaque at the start of a strip and transparent at its end. Under DST_OUT,
     * the source alpha is the share of the child that is removed, so the child vanishes at the
     * very edge and stays whole at the far end of the strip.
     */
    private val gradientColors = intArrayOf(
        0xFFFFFFFF.toInt(),
        0x00000000
    )

    private val gradientPositions = floatArrayOf(0f, 1f)

    private var edgeMask = 0
    private var topFadeSize = 0f
    private var bottomFadeSize = 0f
    private val fadeSize: Float
    private var edgeShader: Shader? = null
    private var topShader: Shader? = null
    private var bottomShader: Shader? = null

    init {
        paint.style = Paint.Style.FILL
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        // 依次为：下边缘渐变长度、边缘标志、上边缘渐变长度、默认渐变长度
        val a: TypedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(2130969213, 2130969214, 2130969215, 2130969216)
        )
        edgeMask = a.getInt(1, 0)
        topFadeSize = a.getDimension(2, 0f)
        bottomFadeSize = a.getDimension(0, 0f)
        fadeSize = a.getDimension(3, DimenUtils.dpToPx(20).toFloat())
        // A length of 0, whether absent or set explicitly, falls back to fadeSize, which is itself
        // 20dp when unset. So the top and bottom strips never end up 0 long.
        if (topFadeSize == 0f) {
            topFadeSize = fadeSize
        }
        if (bottomFadeSize == 0f) {
            bottomFadeSize = fadeSize
        }
        a.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        if (!useLayer) {
            return super.drawChild(canvas, child, drawingTime)
        }
        // The child gets its own layer so DST_OUT erases only that child's pixels, not what the
        // parent drew beneath. The strips cover the container's full size, not the child's bounds.
        val saveCount: Int = canvas.saveLayer(
            0f, 0f,
            width.toFloat(), height.toFloat(), null, Canvas.ALL_SAVE_FLAG
        )
        val more: Boolean = super.drawChild(canvas, child, drawingTime)
        // top
        if (edgeMask == 0 || edgeMask and topEdgeFlag != 0) {
            paint.shader = topShader
            canvas.drawRect(0f, 0f, viewWidth.toFloat(), topFadeSize, paint)
        }
        // bottom
        if (edgeMask == 0 || edgeMask and bottomEdgeFlag != 0) {
            val bottomRestoreCount = canvas.save()
            // Turning 180° about the centre carries a strip drawn along the top down to the
            // bottom, with its opaque end now at the bottom edge.
            canvas.rotate(180f, (viewWidth / 2).toFloat(), (viewHeight / 2).toFloat())
            paint.shader = bottomShader
            canvas.drawRect(0f, 0f, viewWidth.toFloat(), bottomFadeSize, paint)
            canvas.restoreToCount(bottomRestoreCount)
        }
        // Left and right share one shader and the default fadeSize; only top and bottom take their
        // own lengths.
        paint.shader = edgeShader
        // This is half the height-minus-width difference, truncated by integer division. For a
        // 100x300 view it is 100, so the side strip runs from -100 to 200. That makes it 300 long,
        // the height the 90° turn lays it along.
        val diffValue = (viewHeight - viewWidth) / 2
        // left
        if (edgeMask == 0 || edgeMask and leftEdgeFlag != 0) {
            val leftRestoreCount = canvas.save()
            canvas.rotate(90f, (viewWidth / 2).toFloat(), (viewHeight / 2).toFloat())
            canvas.translate(0f, diffValue.toFloat())
            canvas.drawRect(
                (0 - diffValue).toFloat(),
                0f,
                (viewWidth + diffValue).toFloat(),
                fadeSize,
                paint
            )
            canvas.restoreToCount(leftRestoreCount)
        }
        // right
        if (edgeMask == 0 || edgeMask and rightEdgeFlag != 0) {
            val rightRestoreCount = canvas.save()
            canvas.rotate(270f, (viewWidth / 2).toFloat(), (viewHeight / 2).toFloat())
            canvas.translate(0f, diffValue.toFloat())
            canvas.drawRect(
                (0 - diffValue).toFloat(),
                0f,
                (viewWidth + diffValue).toFloat(),
                fadeSize,
                paint
            )
            canvas.restoreToCount(rightRestoreCount)
        }
        canvas.restoreToCount(saveCount)
        return more
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Each gradient runs from y 0 to its strip's fade length. Every strip is drawn from y 0
        // after its rotation, and CLAMP keeps alpha 0 past that length, so nothing beyond it is
        // erased.
        edgeShader = LinearGradient(
            0f,
            0f,
            0f,
            fadeSize,
            gradientColors,
            gradientPositions,
            Shader.TileMode.CLAMP
        )
        topShader = LinearGradient(0f, 0f, 0f, topFadeSize, gradientColors, gradientPositions, Shader.TileMode.CLAMP)
        bottomShader = LinearGradient(0f, 0f, 0f, bottomFadeSize, gradientColors, gradientPositions, Shader.TileMode.CLAMP)
        viewWidth = width
        viewHeight = height
    }
}
