/*
 * Draws an icon over two transparent circles, each casting a shadow, and classifies each touch
 * sequence as a click or a drag. A sequence becomes a drag once the pointer strays more than 8px
 * from its down point on either axis. From then on, each move reports only the delta since the
 * last reported move. The first delta is therefore measured from the down point and includes the
 * threshold distance. Up or cancel restores full opacity and ends any drag. An up without a drag
 * is a click; a cancel without a drag reports nothing.
 */
package com.torveria.duapp.libs.seller_common.floating

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.torveria.duapp.libs.seller_common.R
import kotlin.math.abs

/**
 * 悬浮按钮：
 * - 绘制带阴影的圆形底与图标。
 * - 识别拖动与点击，通过回调把位移、拖动结束与点击交给容器处理。
 */
class FloatingDragView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** ACTION_DOWN 时回调。 */
    var onPointerDown: (() -> Unit)? = null

    // region Drag

    /** MOVE 时回调本次相对上一次的位移 */
    var onDragMove: ((deltaX: Float, deltaY: Float) -> Unit)? = null

    /** ACTION_UP / CANCEL 且曾发生拖动时回调，用于触发容器层吸附。 */
    var onDragEnd: (() -> Unit)? = null

    /** 点击（未发生拖动位移）时回调。 */
    var onClickAction: (() -> Unit)? = null

    // endregion

    private var lastRawX = 0f
    private var lastRawY = 0f
    private var downRawX = 0f
    private var downRawY = 0f
    private var moved = false
    /**
     * Both paints are transparent, so only their shadow layers show: a centred glow here and a
     * slightly lower shadow below.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        setShadowLayer(15.625f, 0f, 0f, Color.argb(20, 80, 49, 255))
    }
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.TRANSPARENT
        setShadowLayer(11.538f, 0f, 1f * 3.846f, Color.argb(25, 0, 0, 0))
    }

    init {
        setImageResource(R.drawable.floating_view_ic_)
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        // 使用软件图层绘制圆形阴影
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        // The 13dp padding shrinks both the icon area and the drawn circle, leaving room for the
        // shadows. The container widens its edge limits by the same 13dp.
        val dragPaddingPx: Int =
            (resources.displayMetrics.density * 13.0f).toInt()
        setPadding(dragPaddingPx, dragPaddingPx, dragPaddingPx, dragPaddingPx)
    }

    override fun onDraw(canvas: Canvas) {
        val left = paddingLeft.toFloat()
        val centerX = width / 2f
        val centerY = height / 2f
        // For a 216px view with 39px padding, this draws a 69px radius around (108, 108).
        val radius = minOf(centerX, centerY) - left
        canvas.drawCircle(centerX, centerY, radius, fillPaint)
        canvas.drawCircle(centerX, centerY, radius, shadowPaint)
        super.onDraw(canvas)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = event.rawX
                lastRawY = event.rawY
                downRawX = event.rawX
                downRawY = event.rawY
                moved = false
                onPointerDown?.invoke()
                // Returning true on down is what delivers the following move and up events to this
                // view.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                val totalDx = event.rawX - downRawX
                val totalDy = event.rawY - downRawY
                // The threshold is measured from the down point, not the last move, so a slow drag
                // still crosses it.
                if (!moved && (abs(totalDx) > TOUCH_MOVE_THRESHOLD_PX
                            || abs(totalDy) > TOUCH_MOVE_THRESHOLD_PX)
                ) {
                    moved = true
                    alpha = 0.6f
                }
                if (moved) {
                    val dx = event.rawX - lastRawX
                    val dy = event.rawY - lastRawY
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                    onDragMove?.invoke(dx, dy)
                }
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                alpha = 1f
                if (moved) {
                    onDragEnd?.invoke()
                } else if (event.action == MotionEvent.ACTION_UP) {
                    onClickAction?.invoke()
                }
                moved = false
                return true
            }
        }
        // Other actions, such as extra pointers, fall through to the default handling.
        return super.onTouchEvent(event)
    }

    private companion object {
        /** 拖动判定阈值（px） */
        const val TOUCH_MOVE_THRESHOLD_PX = 8f
    }
}
