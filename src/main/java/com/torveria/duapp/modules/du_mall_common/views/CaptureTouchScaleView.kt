/*
 * Tracks one- and two-finger touches, storing each pointer's start and current coordinates in
 * arrays indexed by pointer id, with a bitmask of the ids that have been recorded. When a second
 * finger lands and both points are inside the view, it stops parents from intercepting and, if
 * enableUpdateSmartLayout is set, turns off overscroll bounce on the nearest DuSmartLayout
 * ancestor. On ACTION_UP it either animates the ImageView's matrix back to fitMatrix or runs
 * handleScale, which animates toward a centered scale and then caches a bitmap copy in
 * PhotoBitmapHolder. On ACTION_CANCEL it posts removal of containerLayout from the decor view.
 * Nested scrolling calls go through a NestedScrollingChildHelper, and while scaleAnimator runs,
 * touches get only View's default handling.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.findFragment
import com.google.android.material.animation.MatrixEvaluator
import com.torveria.duapp.libs.smartlayout.DuSmartLayout
import com.torveria.duapp.modules.du_mall_common.extension.findActivity
import com.torveria.duapp.modules.du_mall_common.utils.doOnDebugShowToast
import com.torveria.duapp.photoviewer.utils.PhotoBitmapHolder
import app.log2.AppLogger
import kotlin.math.max
import kotlin.math.min

class CaptureTouchScaleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle, 0), NestedScrollingChild3 {
    companion object {
        /**
         * Touch mode 0 means no pinch is active; removeCallback also passes this value to
         * onScaleStateChanged, where 0 selects removing the container.
         */
        const val DEFAULT_MODE = 0

        private val MASK_COLOR = Color.argb(76, 0, 0, 0)

        /**
         * Works only when the view's ImageView holds a BitmapDrawable, and otherwise changes
         * nothing. It resets minScale to 1, drops the ImageView and target references, and stores
         * a mutable ARGB_8888 copy of the bitmap with the given scale in PhotoBitmapHolder.
         */
        fun cacheBitmap(
            view: CaptureTouchScaleView,
            scale: Float
        ) {
            view.imageView
                ?.drawable
                ?.let { it as? BitmapDrawable }
                ?.bitmap
                ?.let {
                    view.minScale = 1f
                    // With these references cleared, later handleScale calls and the state-1 path
                    // in onScaleStateChanged find no ImageView and do nothing.
                    view.imageView = null
                    view.targetView = null
                    PhotoBitmapHolder.bitmap = it.copy(view.getBitmapConfig(), true)
                    PhotoBitmapHolder.scale = scale
                }
        }
    }

    private var imageView: ImageView? = null
    private var targetView: View? = null
    /**
     * Created on first use without locking, since touch callbacks run on the main thread.
     */
    private val point1Lazy = lazy(LazyThreadSafetyMode.NONE) { PointF() }
    private val point2Lazy = lazy(LazyThreadSafetyMode.NONE) { PointF() }
    /**
     * Lower bound for the scale in handleScale; on ACTION_UP a value of at most 1.01 selects state
     * 1 (restore), and anything larger selects state 2.
     */
    private var minScale = 1f
    /**
     * Starts true, so handleScale does nothing until the first reset() clears it. handleScale sets
     * it again, so it runs at most once per gesture.
     */
    private var busy = true
    /**
     * 0 idle, 1 after a second finger lands inside the view, 2 once that two-finger gesture moves.
     */
    private var touchMode = 0
    /**
     * The latest matrix animation. While it runs, onTouchEvent skips gesture handling, and its
     * listeners are removed before it is replaced or when the view detaches.
     */
    private var scaleAnimator: ValueAnimator? = null
    private val nestedScrollHelper = NestedScrollingChildHelper(this)

    private var gestureDetector: ViewAttachGestureDetector? = null

    var canScaleImage = true

    private fun getBitmapConfig(): Bitmap.Config {
        return Bitmap.Config.ARGB_8888
    }

    /**
     * Bit n is set when pointer id n has recorded coordinates; for example, ids 0 and 1 down give
     * 0b11 = 3.
     */
    private var pointerMask = 0

    /**
     * Destination of the restore animation when a gesture ends with minScale near 1.
     */
    private val fitMatrix = Matrix()
    /**
     * Source matrix that every animateMatrix call here starts from.
     */
    private val imageMatrix = Matrix()

    private val startPoint = PointF()
    private val endPoint = PointF()

    private fun getPoint1(): PointF {
        return point1Lazy.value
    }

    private fun getPoint2(): PointF {
        return point2Lazy.value
    }

    /**
     * 重置scaleView
     */
    private fun reset() {
        // Clearing busy here is what lets handleScale run after ACTION_UP.
        busy = false
        touchMode = DEFAULT_MODE

        // (-1, -1) marks the points as holding no position.
        getPoint1().set(-1f, -1f)
        getPoint2().set(-1f, -1f)

        touchMode = 0

        // The arrays keep any size they grew to; only their contents are zeroed.
        pointerStartX.fill(0f)
        pointerStartY.fill(0f)
        pointerX.fill(0f)
        pointerY.fill(0f)

        pointerMask = 0

        activePointers.clear()
    }

    /**
     * Starts a 0-to-1 float animator over duration milliseconds and gives its MatrixUpdateListener
     * the evaluator, both matrices, the view and the optional extra update listener. The optional
     * end listener is added as well.
     */
    private fun animateMatrix(
        view: ImageView, srcMatrix: Matrix,
        targetMatrix: Matrix,
        duration: Long,
        animatorListenerAdapter: AnimatorListenerAdapter?,
        animatorUpdateListener: ValueAnimator.AnimatorUpdateListener?
    ) {
        val animator = scaleAnimator
        // The previous animator is detached, not cancelled, so its end callback (such as
        // cacheBitmap) will no longer fire once it is replaced.
        animator?.removeAllListeners()
        animator?.removeAllUpdateListeners()

        val evaluator = MatrixEvaluator()
        scaleAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(
                MatrixUpdateListener(
                    animatorUpdateListener,
                    evaluator,
                    srcMatrix,
                    targetMatrix,
                    view
                )
            )
            animatorListenerAdapter?.let {
                addListener(it)
            }
            this.duration = duration
            start()
        }
    }

    /**
     * These nested-scroll calls reach the parent that startNestedScroll found through
     * nestedScrollHelper.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return nestedScrollHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
    }

    /**
     * Off by default; while false, updateSmartLayoutEnabled returns at once.
     */
    var enableUpdateSmartLayout = false
    /**
     * Walks up the parent chain and toggles bounce on the first DuSmartLayout found; if there is
     * none, the loop ends at the root with no effect.
     */
    private fun updateSmartLayoutEnabled(enabled: Boolean) {
        if (!enableUpdateSmartLayout) return
        var currentView: View? = this
        while (currentView != null) {
            if (currentView is DuSmartLayout) {
                currentView.setEnableOverScrollBounce(enabled)
                break
            }

            currentView = currentView.parent as? View
        }
    }

    /**
     * 渐变恢复
     */
    private fun handleScale(
        endWidth: Int, endHeight: Int, duration: Long
    ) {
        // A second call is ignored until the next reset() clears busy.
        if (busy) return
        busy = true

        val imageView = imageView ?: return
        // Example: a 1000×800 view with a 500×500 target gives ratios 2 and 1.6, so scale =
        // max(minScale, 1.6).
        val wRatio = 1f * imageView.width / endWidth
        val hRatio = 1f * imageView.height / endHeight
        val scale = max(minScale, min(wRatio, hRatio))
        val operateMatrix = Matrix()
        // Centers an endWidth×endHeight box in the view, then scales it around the view center.
        operateMatrix.postTranslate(
            imageView.width / 2f - endWidth / 2f, imageView.height / 2f - endHeight / 2f
        )
        operateMatrix.postScale(
            scale, scale, imageView.width / 2f, imageView.height / 2f
        )
        animateMatrix(imageView, imageMatrix, operateMatrix, duration,
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // The bitmap is cached only after the animation finishes, together with the
                    // scale the matrix reached.
                    cacheBitmap(this@CaptureTouchScaleView, scale)
                }
            }, null)

        AppLogger.tag("CaptureTouchScaleView").error("handlerScale     operateMatrix==${operateMatrix.toShortString()}")
    }

    /**
     * 缩放回来的状态
     *
     * 0 移除缩放容器
     * 1 恢复到初始矩阵
     * 3 不处理
     * 其他 缩放到目标矩阵
     */
    private fun onScaleStateChanged(state: Int) {
        if (state == 3) {
            return
        }
        val imageView = imageView
        val targetView = targetView
        if (state == 0) {
            removeScaleView()
            return
        }
        if (state == 1) {
            // A restore needs both views; if either is missing, state 1 does nothing.
            if (imageView != null && targetView != null) {
                animateMatrix(imageView, imageMatrix, fitMatrix, 200L, object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                    }
                }, object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {

                    }

                })
            }
        } else {
            // Reached for any state other than 0, 1 and 3; from ACTION_UP this is state 2, chosen
            // when minScale is above 1.01.
            handleScale(0, 0, 350)
        }
    }

    /**
     * Posted on ACTION_CANCEL so the container is removed after the current event dispatch
     * finishes; onDetachedFromWindow cancels it.
     */
    private val removeCallback = Runnable { onScaleStateChanged(DEFAULT_MODE) }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending cancel-removal so it cannot run against the decor view after detach.
        removeCallbacks(removeCallback)

        // Listeners are removed without cancelling the animator, so no end callback can cache a
        // bitmap after detach.
        scaleAnimator?.let {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
        }
        // Ends both touch and non-touch nested scrolls that a two-finger gesture may have started.
        stopNestedScroll(ViewCompat.TYPE_TOUCH)
        stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Enabled here, before any two-finger ACTION_POINTER_DOWN calls startNestedScroll.
        nestedScrollHelper.isNestedScrollingEnabled = true
        // The detector is built once and kept across reattachments.
        if (gestureDetector == null) {
            gestureDetector = ViewAttachGestureDetector(200, context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onLongPress(e: MotionEvent) {
                    super.onLongPress(e)
                    // Once a long press is detected, parents can no longer intercept the rest of
                    // the gesture.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    onDoubleOnClickListener
                }

                // Returning true keeps the detector tracking the gesture so it can report taps and
                // long presses.
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    onDoubleOnClickListener

                    // An IllegalArgumentException from the default handling is printed and
                    // reported as not handled.
                    return try {
                        super.onDoubleTap(e)
                    } catch (ex: IllegalArgumentException) {
                        ex.printStackTrace()
                        return false
                    }
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    onDoubleOnClickListener

                    return try {
                        super.onSingleTapConfirmed(e)
                    } catch (ex: IllegalArgumentException) {
                        ex.printStackTrace()
                        return false
                    }
                }
            }, this)
        }
    }

    private val activePointers = ArrayList<Int>()
    private var pointerStartX = FloatArray(1)
    private var pointerStartY = FloatArray(1)

    private var pointerX = FloatArray(1)
    private var pointerY = FloatArray(1)

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // With scaling off, the view behaves like a plain View.
        if (!canScaleImage) return super.onTouchEvent(ev)

        // animate 阶段不响应新的事件
        if (scaleAnimator?.isRunning == true) {
            return super.onTouchEvent(ev)
        }

        // The detector sees every event before the pointer bookkeeping below.
        gestureDetector?.onTouchEvent(ev)

        val action = ev.actionMasked
        val actionIndex = ev.actionIndex

        // A new gesture clears the state left by the previous one.
        if (action == MotionEvent.ACTION_DOWN) {
            reset()
        }

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                val pointerId = ev.getPointerId(0)
                activePointers.add(pointerId)
                AppLogger.tag("CaptureTouchScaleView").error("手指按下     pointerId==$pointerId")
                recordPointer(ev.x, ev.y, pointerId)
                // Returning true on DOWN makes this view receive the rest of the event stream.
                return true
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                val pointerId = ev.getPointerId(actionIndex)
                AppLogger.tag("CaptureTouchScaleView").error("多指按下     pointerId==$pointerId")
                activePointers.add(pointerId)
                recordPointer(ev.getX(actionIndex), ev.getY(actionIndex), pointerId)
                // A vertical nested scroll starts only when exactly two fingers are down.
                if (ev.pointerCount == 2) {
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH)
                }

                // 第二根手指
                if (touchMode == 0 && ev.pointerCount == 2) {
                    // Each read is guarded; a failed read yields -1, which isInsideView rejects,
                    // so touchMode stays 0.
                    val x0 = try {
                        ev.getX(0)
                    } catch (e: Exception) {
                        -1f
                    }
                    val y0 = try {
                        ev.getY(0)
                    } catch (e: Exception) {
                        -1f
                    }

                    val x1 = try {
                        ev.getX(1)
                    } catch (e: Exception) {
                        -1f
                    }
                    val y1 = try {
                        ev.getY(1)
                    } catch (e: Exception) {
                        -1f
                    }

                    // Example: in a 300×300 view, fingers at (10,20) and (290,150) switch to mode
                    // 1, while a finger at (310,150) keeps mode 0.
                    if (isInsideView(x0, y0) && isInsideView(x1, y1)) {
                        touchMode = 1
                        parent?.requestDisallowInterceptTouchEvent(true)
                        updateSmartLayoutEnabled(false)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // reset() runs first, clearing busy, so handleScale can run for this gesture.
                reset()
                stopNestedScroll(ViewCompat.TYPE_TOUCH)
                // Example: minScale 1.0 gives state 1 (animate back to fitMatrix); minScale 1.5
                // gives state 2 (handleScale).
                onScaleStateChanged(if (minScale <= 1.01F) 1 else 2)
                updateSmartLayoutEnabled(true)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerId = ev.getPointerId(actionIndex)
                activePointers.remove(pointerId)
                // Clears the lifted pointer's slots only if it was recorded; for example, id 1
                // with mask 3 leaves mask 1. touchMode is left as it is.
                val pointerBit = 1 shl pointerId
                if (pointerMask and pointerBit != 0) {
                    pointerStartX[pointerId] = 0f
                    pointerStartY[pointerId] = 0f
                    pointerX[pointerId] = 0f
                    pointerY[pointerId] = 0f
                    pointerMask = pointerMask and pointerBit.inv()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                reset()
                stopNestedScroll(ViewCompat.TYPE_TOUCH)
                // Removal is posted rather than run inline, and onDetachedFromWindow cancels it.
                post(removeCallback)
                updateSmartLayoutEnabled(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // More than two fingers are only logged; their positions are still updated in the
                // loop below.
                if (ev.pointerCount > 2) {
                    // 超多过2个手指触发
                    AppLogger.tag("CaptureTouchScaleView").error("超过2个手指不处理")
                } else if (ev.pointerCount == 2 && touchMode == 1) {
                    // Mode 1 becomes 2 on the first move while two fingers are down.
                    touchMode = 2
                }

                val pointCount = ev.pointerCount
                for (i in 0 until pointCount) {
                    val pointerId = ev.getPointerId(i)
                    val pointerBit = 1 shl pointerId
                    // Only ids that were recorded on a down event get their current position
                    // updated.
                    if (pointerMask and pointerBit != 0) {
                        val x = ev.getX(i)
                        val y = ev.getY(i)
                        pointerX[pointerId] = x
                        pointerY[pointerId] = y
                    } else {
                        AppLogger.tag("CaptureTouchScaleView").error(
                            ("Ignoring pointerId=" + pointerId + " because ACTION_DOWN was not received "
                                    + "for this pointer before ACTION_MOVE. It likely happened because "
                                    + " ViewDragHelper did not receive all the events in the event stream."))
                    }
                }
            }
        }


        // Every action except DOWN reaches the default handling here; an IllegalArgumentException
        // from it counts as handled.
        return try {
            super.onTouchEvent(ev)
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
            true
        }
    }

    var onTouchScaleListener: CaptureTouchScaleView.OnTouchScaleListener?
        get() = null
        set(value) {}

    var onDoubleOnClickListener: CaptureTouchScaleView.OnDoubleOnClickListener?
        get() = null
        set(value) {}

    /**
     * When needed, grows all four arrays to pointerId + 1 and copies the old values; for example,
     * size 1 with id 2 becomes size 3. It then stores the position as both start and current and
     * sets the id's mask bit.
     */
    private fun recordPointer(startX: Float, startY: Float, pointerId: Int) {
        if (pointerStartX.size <= pointerId) {
            val startXs = FloatArray(pointerId + 1)
            val startYs = FloatArray(pointerId + 1)
            val transXs = FloatArray(pointerId + 1)
            val transYs = FloatArray(pointerId + 1)
            System.arraycopy(pointerStartX, 0, startXs, 0, pointerStartX.size)
            System.arraycopy(pointerStartY, 0, startYs, 0, pointerStartY.size)
            System.arraycopy(pointerX, 0, transXs, 0, pointerX.size)
            System.arraycopy(pointerY, 0, transYs, 0, pointerY.size)
            pointerStartX = startXs
            pointerStartY = startYs
            pointerX = transXs
            pointerY = transYs
        }
        pointerX[pointerId] = startX
        pointerStartX[pointerId] = startX
        pointerY[pointerId] = startY
        pointerStartY[pointerId] = startY
        pointerMask = pointerMask or (1 shl pointerId)
    }

    /**
     * Bounds are half-open: 0 is inside, while width and height themselves are outside.
     */
    private fun isInsideView(x: Float, y: Float): Boolean {
        return x >= 0f && x < width && y >= 0f && y < height
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return nestedScrollHelper.hasNestedScrollingParent(type)
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return nestedScrollHelper.isNestedScrollingEnabled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        nestedScrollHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return nestedScrollHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        nestedScrollHelper.stopNestedScroll(type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        nestedScrollHelper.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type,
            consumed
        )
    }

    /**
     * Does nothing when there is no container; otherwise detaches it from the chosen decor view
     * and forgets it.
     */
    private fun removeScaleView() {
        val containerLayout = containerLayout ?: return
        val decorView = getDecorView()
        decorView?.removeView(containerLayout)
        this.containerLayout = null
    }

    private var containerLayout: FrameLayout? = null

    /**
     * Prefers the window of the outermost enclosing DialogFragment and falls back to the activity
     * window; a null result shows a debug toast.
     */
    private fun getDecorView(): ViewGroup? {
        val decorView = getDialogFragment()?.dialog?.window?.decorView
            ?: getActivity()?.window?.decorView

        return (decorView as? ViewGroup).also {
            if (it == null) {
                doOnDebugShowToast("acquireDecorView is null !")
            }
        }

    }

    fun getActivity(): FragmentActivity? {
        return context.findActivity() as? FragmentActivity
    }

    /**
     * findFragment throws when the view has no fragment, and runCatching turns that into null. The
     * loop climbs parentFragment while it is a DialogFragment.
     */
    fun getDialogFragment(): DialogFragment? {
        return runCatching {
            var fragment = findFragment<DialogFragment>()
            while (fragment.parentFragment is DialogFragment) {
                fragment = fragment.parentFragment as DialogFragment
            }
            AppLogger.tag("CaptureTouchScaleView").error("acquireScaleViewContainer from DialogFragment")
            fragment
        }.getOrNull()
    }

    /**
     * Returns the on-screen center of the padded content using integer division; for example, left
     * edge 100, width 300, left padding 20 and right padding 0 give x = 100 + 320 / 2 = 260.
     */
    fun getCurrentViewLocation(): Point {
        val location = IntArray(2)
        getLocationOnScreen(location)
        location[0] = location[0] + (measuredWidth + paddingLeft - paddingRight) / 2
        location[1] = location[1] + (measuredHeight + paddingTop - paddingBottom) / 2
        return Point(location[0], location[1])
    }

    interface OnTouchScaleListener

    interface OnDoubleOnClickListener
}
