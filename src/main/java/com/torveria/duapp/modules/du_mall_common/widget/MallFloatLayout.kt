/*
 * Lets the user drag this frame layout within set pixel bounds, and still treats a short tap as a
 * click. onTouchEvent moves the view with offsetLeftAndRight and offsetTopAndBottom, and adds each
 * step it applies to totalOffsetX and totalOffsetY. onLayout reapplies those totals after each
 * layout pass, which would otherwise put the view back where its parent placed it. The bounds and
 * the per-axis switches are read from XML once in init, and can be changed later through the
 * public properties.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.display.ScreenUtils
import kotlin.math.abs

/**
 * 可拖拽的容器
 */
class MallFloatLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Touch position at ACTION_DOWN, in this view's own coordinates, used as the fixed anchor for
     * every ACTION_MOVE of the gesture.
     */
    private var downX = 0
    private var downY = 0
    /**
     * Sum of all drag steps applied on each axis; it is never reset, so onLayout can restore the
     * dragged position.
     */
    private var totalOffsetX = 0
    private var totalOffsetY = 0
    /**
     * Becomes true once a move passes touchSlop on either axis, and stays true until the next
     * ACTION_DOWN.
     */
    private var hasMoved = false
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * 悬浮按钮左侧临界值
     */
    var floatXStart = 0

    /**
     * 悬浮按钮右侧临界值
     */
    var floatXEnd = ScreenUtils.screenWidth
        set(value) {
            // Zero or a negative value falls back to the full screen width, so the right bound
            // can't collapse onto the left edge.
            field = if (value <= 0) ScreenUtils.screenWidth else value
        }
    /**
     * 悬浮按钮上侧临界值
     */
    var floatYStart = 0

    /**
     * 悬浮按钮下侧临界值
     */
    var floatYEnd = ScreenUtils.screenHeight
        set(value) {
            field = if (value <= 0) ScreenUtils.screenHeight else value
        }

    /**
     * 是否允许拖拽X轴
     */
    var enableXMove = true

    /**
     * 是否允许拖拽Y轴
     */
    var enableYMove = true

    init {
        // 属性依次为 enableXMove、enableYMove、floatXEnd、floatXStart、floatYEnd、floatYStart
        val a = context.obtainStyledAttributes(
            attrs,
            intArrayOf(2130969056, 2130969057, 2130969172, 2130969173, 2130969174, 2130969175),
            defStyleAttr,
            0
        )
        floatXStart =
            a.getDimensionPixelSize(3, 0)
        // This goes through the setter, so an attribute set to 0 also ends up as the screen width.
        floatXEnd = a.getDimensionPixelSize(
            2,
            ScreenUtils.screenWidth
        )
        floatYStart = a.getDimensionPixelSize(5, 0)
        floatYEnd = a.getDimensionPixelSize(
            4,
            ScreenUtils.screenHeight
        )
        enableXMove = a.getBoolean(0, true)
        enableYMove = a.getBoolean(1, true)
        a.recycle()
    }

    /**
     * A layout pass puts this view back where its parent placed it. Adding the total drag offset
     * again keeps it where it was dragged. This only happens once some drag offset has been
     * applied.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (totalOffsetX == 0 && totalOffsetY == 0) {
            return
        }
        // An axis that is disabled now is not restored, even if it gathered an offset while it was
        // enabled.
        if (enableXMove) {
            offsetLeftAndRight(totalOffsetX)
        }
        if (enableYMove) {
            offsetTopAndBottom(totalOffsetY)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled || event == null) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x.toInt()
                downY = event.y.toInt()
                hasMoved = false
            }
            MotionEvent.ACTION_MOVE -> {
                // The view has already followed earlier moves, so this is only the step since the
                // last move that was applied, not the whole drag.
                var offsetX = (event.x - downX).toInt()
                var offsetY = (event.y - downY).toInt()
                // Jitter below touchSlop is ignored until the first larger step; after that, every
                // step is applied however small it is.
                if (abs(offsetX) > touchSlop || abs(offsetY) > touchSlop) {
                    hasMoved = true
                }
                if (hasMoved) {
                    val left = left + offsetX
                    val right = left + measuredWidth
                    val top = top + offsetY
                    val bottom = top + measuredHeight
                    // A step that would cross a bound is dropped on that axis rather than clamped.
                    // For example, with floatXEnd 1080, left 950, width 100 and offsetX 40, right
                    // would be 1090, so offsetX becomes 0 and the view stays at 950.
                    if (left < floatXStart) {
                        offsetX = 0
                    }
                    if (right > floatXEnd) {
                        offsetX = 0
                    }
                    if (top < floatYStart) {
                        offsetY = 0
                    }
                    if (bottom > floatYEnd) {
                        offsetY = 0
                    }
                    if (enableXMove) {
                        totalOffsetX += offsetX
                        offsetLeftAndRight(offsetX)
                    }
                    if (enableYMove) {
                        totalOffsetY += offsetY
                        offsetTopAndBottom(offsetY)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // A gesture that never passed touchSlop is treated as a tap and goes through
                // performClick.
                if (!hasMoved) {
                    performClick()
                }
            }
        }
        return true
    }
}
