/*
 * Hosts one 72dp FloatingDragView and turns its drag callbacks into positions. Each move delta is
 * added to dragX/dragY, clamped, and written to the view. A drag end animates dragX to the nearer
 * side edge. dragX and dragY are the only position state, shared by the move handler and the snap
 * animator. A running snap is cancelled by a new move, a new snap or detaching.
 */
package com.torveria.duapp.libs.seller_common.floating

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * 悬浮球容器（CircleContainer）。
 *
 * 职责：
 * - 根据子 [FloatingDragView] 的拖动回调移动悬浮球，并限制在容器边界内。
 * - 拖拽结束后按悬浮球中心与容器中心关系吸附到左/右边缘。
 *
 * 外部通过 [onClickAction] 注入点击回调。
 */
@SuppressLint("ViewConstructor")
class AiAssistantCircleContainer(context: Context) : FrameLayout(context) {

    var onClickAction: (() -> Unit)? = null

    @JvmField val circleView = FloatingDragView(context)
    @JvmField var dragging = false
    @JvmField var dragX = 0f
    @JvmField var dragY = 0f
    private var snapAnimator: ValueAnimator? = null

    init {
        background = null
        clipChildren = false
        clipToPadding = false

        val circleSize = dpToPx(72f)
        val lp = LayoutParams(circleSize, circleSize)
        addView(circleView, lp)

        circleView.onDragMove = moveOf@{ rawDx, rawDy ->
            // A new drag takes over from any snap still running.
            snapAnimator?.cancel()
            val leftMargin = dpToPx(8f)
            val rightGap = dpToPx(8f)
            val topGap = dpToPx(88f)
            val bottomGap = dpToPx(82f)
            val circleHalf = circleSize.toFloat()
            val invisibleWidthHalf = dpToPx(13f).toFloat()
            // The horizontal range lets the view overhang each edge by the drag view's 13dp
            // padding, so the drawn circle stays 8dp from the edge. For example, at 3x density
            // rightMin is 24 - 39 = -15px, and the circle then starts at -15 + 39 = 24px.
            val rightMin = leftMargin - invisibleWidthHalf
            val rightMax = width - rightGap - circleHalf + invisibleWidthHalf
            val topMin = topGap.toFloat()
            val topMax = (height - circleHalf - bottomGap).toFloat()

            dragX = (dragX + rawDx).coerceIn(rightMin, rightMax)
            dragY = (dragY + rawDy).coerceIn(topMin, topMax)
            circleView.x = dragX
            circleView.y = dragY
        }

        circleView.onDragEnd = dragEnd@{
            if (width > 0) {
                val circleSize = dpToPx(72f)
                val leftMargin = dpToPx(8f)
                val rightGap = dpToPx(8f)
                val invisibleWidthHalf = dpToPx(13f).toFloat()
                // Picks the side holding the view's centre. With width 1080 and size 216, dragX
                // 400 gives 108 + 400 = 508 < 540, so it snaps left.
                val targetX = if (circleSize.toFloat() / 2 + dragX < width / 2f) {
                    leftMargin - invisibleWidthHalf
                } else {
                    width - rightGap - circleSize.toFloat() + invisibleWidthHalf
                }

                // Already within 1px of the edge, so no animation is needed.
                if (abs(dragX - targetX) < 1f) return@dragEnd

                snapAnimator?.cancel()
                val animator = ValueAnimator.ofFloat(dragX, targetX).apply {
                    duration = 300
                    interpolator = DecelerateInterpolator()
                    // Each frame also updates dragX, so a drag that interrupts the snap continues
                    // from the animated position.
                    addUpdateListener { dragX = it.animatedValue as Float
                        circleView.x = dragX
                    }
                }
                animator.start()
                snapAnimator = animator
            }
        }

        circleView.onClickAction = {
            onClickAction?.invoke()
        }
    }

    fun dpToPx(dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        ).toInt()
    }

    override fun onDetachedFromWindow() {
        // Stops the animator from moving the view after it leaves the window.
        snapAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
