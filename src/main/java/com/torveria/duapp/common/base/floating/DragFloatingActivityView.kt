/*
 * Hosts a child view, dragView, that the user can pull downward with a ViewDragHelper; when
 * released it either springs back to the top or slides off the bottom. onInterceptTouchEvent takes
 * the gesture only for a mostly vertical downward move past the touch slop that no scrollable
 * descendant under the finger can consume. onTouchEvent then feeds events to both the
 * VelocityTracker and the drag helper. DragCallback records the offset and drag state, and
 * onViewReleased picks the settle target. computeScroll drives the settle animation and calls
 * DragListener.onDragFinished once a dismissing settle ends, while dispatchDraw clips all children
 * to a rectangle with rounded top corners.
 */
package com.torveria.duapp.common.base.floating

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import app.display.ScreenUtils
import kotlin.math.abs

class DragFloatingActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    CoordinatorLayout(context, attrs, defStyleAttr) {

    /**
     * Created on the first handled touch, cleared on each ACTION_DOWN and recycled on detach;
     * onViewReleased reads its vertical speed rather than the yvel the helper passes in.
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * Mirrors the helper's state through onViewDragStateChanged; both touch handlers bail out when
     * it is above STATE_DRAGGING, that is, while the helper is settling.
     */
    private var dragState = STATE_IDLE
    /**
     * Holds one of the companion settle constants so computeScroll can tell a spring-back from a
     * dismissing settle, and only the latter reports onDragFinished.
     */
    private var settleState = STATE_IDLE
    /**
     * Sensitivity 1.0 leaves the helper's own touch slop unscaled.
     */
    private val dragHelperLazy =
        lazy { ViewDragHelper.create(this, 1.0f, DragCallback()) }
    private val viewDragHelper
        get() = dragHelperLazy.value

    private val touchSlop: Int
    var dragListener: DragListener? = null
    /**
     * Release distance in pixels beyond which the view is dismissed; every layout replaces the
     * 80dp start value with 20% of the measured height, e.g. 400 for a 2000 px tall view.
     */
    var closeThreshold = ScreenUtils.dp2pxInt(80f).toInt()

    var enableDrag = true
    /**
     * The only child tryCaptureView accepts; it must be set before the first touch and must be a
     * ViewGroup, because onInterceptTouchEvent casts it.
     */
    lateinit var dragView: View
    private var touchDownX = 0.0f
    private var touchDownY = 0.0f
    /**
     * Latest top of the dragged view in pixels, written by onViewPositionChanged and read on
     * release.
     */
    private var dragOffset = 0

    /**
     * Reused buffer for getLocationOnScreen, so hit-testing in isChildScrollable allocates nothing
     * per event.
     */
    private val screenLocation = IntArray(2)

    private val clipPath = Path()
    private val clipRect = RectF()
    /**
     * Four x/y pairs in the order top-left, top-right, bottom-right, bottom-left, so only the two
     * top corners get the 12dp rounding.
     */
    private val cornerRadii = floatArrayOf(ScreenUtils.dp2pxInt(12f).toFloat(),
        ScreenUtils.dp2pxInt(12f).toFloat(),
        ScreenUtils.dp2pxInt(12f).toFloat(),
        ScreenUtils.dp2pxInt(12f).toFloat(),
        0f,
        0f,
        0f,
        0f)


    init {
        val config = ViewConfiguration.get(context)
        touchSlop = config.scaledTouchSlop
    }

    /**
     * Walks children from last to first, skipping invisible ones and, when an event is given,
     * those whose on-screen bounds do not strictly contain the raw touch point. A hit child tagged
     * canDrag yields false at once. Otherwise a hit child that can still scroll up, or a nested
     * ViewGroup holding one, yields true, which keeps the parent from taking the drag. With a null
     * event every visible child is checked.
     */
    fun isChildScrollable(child: ViewGroup, event: MotionEvent?): Boolean {
        for (i in child.childCount - 1 downTo 0) {
            val innerChild = child.getChildAt(i)
            if (innerChild.visibility != View.VISIBLE) {
                continue
            }
            if (event != null) {
                innerChild.getLocationOnScreen(screenLocation)
                if (!(event.rawX > screenLocation[0] && event.rawX < screenLocation[0] + innerChild.width && event.rawY > screenLocation[1]
                    && event.rawY < screenLocation[1] + innerChild.height)
                ) {
                    continue
                }
            }
            if (innerChild.tag == "canDrag") {
                // 命中了自定义横向滑动控件, 不应接管滑动事件
                return false
            }
            if (innerChild.canScrollVertically(-1)) {
                return true
            }
            if (innerChild is ViewGroup && isChildScrollable(innerChild, event)) {
                return true
            }
        }
        return false
    }



    /**
     * Runs on each draw pass: while the helper is still settling it schedules another frame. Once
     * settling stops it resets settleState, and only a FINISH settle calls onDragFinished, so a
     * spring-back ends silently.
     */
    override fun computeScroll() {
        if (viewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        } else {
            if (settleState == DRAG_VIEW_START_SETTLING_EXPAND) {
                settleState = STATE_IDLE
            } else if (settleState == DRAG_VIEW_START_SETTLING_FINISH) {
                settleState = STATE_IDLE
                dragListener?.onDragFinished()
            }
        }
    }


    override fun dispatchDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        clipRect.setEmpty()
        clipRect[0f, 0f, measuredWidth.toFloat()] = measuredHeight.toFloat()
        // Rewinding drops the previous frame's shape, since the measured size may differ between
        // draws.
        clipPath.rewind()
        clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CCW)
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        velocityTracker?.recycle()
        velocityTracker = null
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // No interception while dragging is disabled or the helper is already settling.
        if (!enableDrag || dragState > ViewDragHelper.STATE_DRAGGING) {
            return false
        }
        // Only the down point is stored here; the helper still receives this event below, so it
        // can record its own starting state.
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchDownX = event.x
            touchDownY = event.y
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            val dx = event.x - touchDownX
            val dy = event.y - touchDownY
            // The MOVE event is answered here without reaching the helper. Example with slop 24:
            // dx=5, dy=30 intercepts, but dy=-30 or dx=40, dy=30 does not, and a scrollable child
            // under the finger also keeps the gesture.
            return abs(dy) - abs(dx) > 0 && dy > touchSlop && !isChildScrollable(dragView as ViewGroup, event)
        }
        return viewDragHelper.shouldInterceptTouchEvent(event)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        closeThreshold = (measuredHeight * 0.2f).toInt()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enableDrag || dragState > ViewDragHelper.STATE_DRAGGING) {
            return false
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            velocityTracker?.clear()
        }
        velocityTracker?.addMovement(event)
        // Keeps ancestors from stealing the gesture once this view is handling it.
        requestDisallowInterceptTouchEvent(true)
        // Returning true keeps the rest of the gesture here; an exception from the helper is
        // caught and reported as unhandled.
        return try {
            viewDragHelper.processTouchEvent(event)
            true
        } catch (e: java.lang.Exception) {
            false
        }
    }

    inner class DragCallback : ViewDragHelper.Callback() {
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // The view can only move down from its resting top, e.g. a proposed top of -15 becomes
            // 0.
            return if (top < 0) 0 else top
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Returning the current left ignores all horizontal movement.
            return child.left
        }

        override fun onViewPositionChanged(
            changedView: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            dragOffset = top
        }

        override fun onViewDragStateChanged(state: Int) {
            dragState = state
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            settleState = DRAG_VIEW_START_SETTLING_END
        }

        override fun getOrderedChildIndex(index: Int): Int {
            // Maps every index to dragView, so the helper's hit test only ever finds dragView.
            return indexOfChild(dragView)
        }

        override fun tryCaptureView(capturedChild: View, activePointerId: Int): Boolean {
            // Refuses a new capture during an active drag; otherwise it clears any pending settle
            // type.
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                return false
            }
            settleState = STATE_IDLE
            return capturedChild === dragView
        }

        override fun getViewVerticalDragRange(child: View): Int {
            return dragView.height
        }

        /**
         * Dismisses when the top is past closeThreshold or the downward speed exceeds 1000 px/s,
         * and otherwise springs back to 0. With a threshold of 400, top 300 at 500 px/s settles
         * back, while top 300 at 1500 px/s slides down to dragView.height.
         */
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val top = dragOffset
            // Units of 1000 give pixels per second.
            velocityTracker?.computeCurrentVelocity(1000)
            val velocity = velocityTracker?.yVelocity?.toInt() ?: 0
            if (abs(top) <= closeThreshold && velocity <= 1000) {
                settleState = DRAG_VIEW_START_SETTLING_EXPAND
                viewDragHelper.settleCapturedViewAt(0, 0)
                // Invalidating starts computeScroll, which runs the settle animation.
                invalidate()
            } else {
                settleState = DRAG_VIEW_START_SETTLING_FINISH
                viewDragHelper.settleCapturedViewAt(0, dragView.height)
                invalidate()
            }
        }
    }

    interface DragListener {
        fun onDragFinished()
    }

    companion object {
        const val STATE_IDLE = ViewDragHelper.STATE_IDLE

        /**
         * These only label settleState and are separate from ViewDragHelper's own state values.
         */
        const val DRAG_VIEW_START_SETTLING_END = 1
        const val DRAG_VIEW_START_SETTLING_EXPAND = 2
        const val DRAG_VIEW_START_SETTLING_FINISH = 4
    }



}
