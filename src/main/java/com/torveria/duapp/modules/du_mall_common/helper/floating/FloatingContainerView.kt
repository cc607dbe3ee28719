/*
 * Lets a single child slide vertically inside a FrameLayout by giving it a fraction (currentRatio)
 * of the padded height, and moves that fraction between collapsed, normal and expanded states.
 * Direct vertical drags in dispatchTouchEvent and nested scrolls from a scrolling child both feed
 * applyDrag and setRatio. On release, settleByVelocity picks a target from the velocity or from
 * ratio bands, and animateRatio plays it through an OverScroller driven by ScrollRunnable. Each
 * state change goes through changeState, which notifies listeners and then sets the ratio that
 * belongs to that state. A quick rightward swipe collapses the view, and a tap on the container
 * outside its child finishes the host activity unless a listener is set.
 */
package com.torveria.duapp.modules.du_mall_common.helper.floating

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.OverScroller
import androidx.core.view.NestedScrollingParent
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.customview.view.AbsSavedState
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.du_mall_common.extension.findActivity
import app.display.ScreenUtils
import kotlin.math.abs
import app.log2.AppLogger

/**
 * Description: 能自由滑动的View
 *
 */
open class FloatingContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), NestedScrollingParent {

    /**
     * Shorthand aliases for the FloatingContainerState values used throughout the class.
     */
    companion object {

        val stateExpanded = FloatingContainerState.STATE_EXPANDED

        val stateDragging = FloatingContainerState.STATE_DRAGGING

        val stateFling = FloatingContainerState.STATE_FLING

        val stateNormal = FloatingContainerState.STATE_NORMAL

        val stateCollapsed = FloatingContainerState.STATE_COLLAPSED

        val stateDefault = FloatingContainerState.STATE_DEFAULT
    }

    /**
     * 最大可拉开比例
     */
    private val contentMaxRatio: Float
        get() = if (!slidingEnabled) 1f else maxRatio

    /**
     * 最小可拉开比例
     */
    private val contentMinRatio: Float
        get() = if (!slidingEnabled) 1f else 0f

    /**
     * Backing value for hasExpanded, which starts false.
     */
    private var hasExpandedFlag: Boolean = false

    /**
     * changeState sets this to true on entering the expanded state. After that, settleByVelocity
     * uses a two-band table with no normal state, so a slow release snaps only to collapsed or
     * expanded.
     */
    open var hasExpanded: Boolean
        get() = hasExpandedFlag
        set(value) {
            hasExpandedFlag = value
        }

    /**是否为嵌套滚动*/
    private var nestedScrollAccepted = false

    /**不拦截滑动事件*/
    var scrollInteractionDisabled = false

    /**普通状态下的高度*/
    private var pendingNormalHeight = 0

    /**完全展开下的高度*/
    private var pendingFixedHeight = 0

    /**是否为纵向滑动，null 表示尚未判定*/
    var directionLocked: Boolean? = null

    /**外部的点击监听*/
    var outSideClickListener: (() -> Unit)? = null

    /**
     * Recomputed on every down: true only when no view under the finger can scroll toward the
     * left. Set to false after a confirmed right swipe.
     */
    open var canSlidingRightAction: Boolean = false

    /**
     * 速度追踪
     */
    private var velocityTracker: VelocityTracker? = null

    //用于记录这个滑动的Y轴速度
    private var velocityY: Float = 0f

    //用于记录这个滑动的X轴速度
    private var velocityX: Float = 0f

    /**当前状态*/
    var state: FloatingContainerState = stateDefault
        /**
         * State changes only through changeState, so listeners and the ratio always follow it.
         */
        private set

    /**可扩展的最大高度比例*/
    var maxRatio: Float = 1f

    /**普通状态下可拉开距离的比例*/
    var normalRatio: Float = 0.75f

    /**拉开距离的比例*/
    var currentRatio: Float = -1f

    /**
     * When false, both ratio bounds become 1, and measure, layout and touch handling fall back to
     * plain FrameLayout behaviour.
     */
    private var slidingEnabled = true

    /**当前位置布局完成事件*/
    private val layoutSettledListeners = ArrayList<LayoutSettledListener>()

    /**当状态改变时回调*/
    @JvmField
    val stateChangeListeners = ArrayList<StateChangeListener>()

    /**惯性速度阈值*/
    open val flingVelocityThreshold = 1000f

    //当前追踪的手指 id
    private var pointerId = -1

    //记录能滑动右关闭的时间
    private var downTimeMillis: Long = -1L

    //滑动右关闭的起始X位置
    private var startTouchX: Int = -1

    //滑动右关闭的起始Y位置
    private var startTouchY: Int = -1

    //上一次的X位置
    private var lastX: Int = -1

    //上一次的Y位置
    private var lastY: Int = -1

    //y轴拖动距离
    private var deltaY: Int = -1

    /**
     * Tracks the axes accepted in onNestedScrollAccepted for getNestedScrollAxes.
     */
    private val nestedScrollingHelper by lazy { NestedScrollingParentHelper(this) }

    /**
     * Used only as an interpolator: ratios are scaled by 1000 into its Y coordinate.
     */
    private val scroller = OverScroller(context)

    private var maxFlingVelocity = 0

    private var touchSlop = 0

    /**通用的点击事件背景关闭逻辑*/
    init {
        // Touch slop and the fling velocity cap come from the platform configuration for this
        // context.
        isNestedScrollingEnabled = true
        val configuration = ViewConfiguration.get(context)
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
        touchSlop = configuration.scaledTouchSlop
        // Runs only for taps on the container itself, because onViewAdded makes the child
        // clickable so taps on it do not reach here. A non-null listener yields Unit, so the elvis
        // branch that finishes the activity runs only when no listener is set.
        setDefaultClickListener {
            outSideClickListener?.invoke() ?: findActivity()?.let {
                ActivityAop.onPreFinish(
                    it,
                    "com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingContainerView\$1",
                    "invoke"
                )
                it.finish()
            }
        }
        // A view saves and restores instance state only when it has an id, so a fallback id is
        // assigned when none is given.
        if (id == View.NO_ID) {
            id = R.id.floating_container_view
        }
        // state starts as stateDefault, so this always differs and sets the ratio to normalRatio
        // (0.75 unless changed). The view is not laid out yet, so setRatio defers its settled
        // notification to the first layout.
        changeState(stateNormal)
    }

    /**
     * Reused buffer for getLocationOnScreen, so hit tests on each down do not allocate.
     */
    private val location by lazy {
        IntArray(2)
    }

    /**
     * Depth-first search through this view and all its descendants. Returns true when any view
     * that can scroll toward the left contains the raw touch point, with both bounds inclusive and
     * sizes taken from measured width and height.
     */
    private fun isEventInScrollableView(view: View, event: MotionEvent): Boolean {
        if (view.canScrollHorizontally(-1)) {
            val left = event.rawX.toInt()
            val top = event.rawY.toInt()
            view.getLocationOnScreen(location)
            val scrollableViewLeft = location[0]
            val scrollableViewTop = location[1]
            if (top in scrollableViewTop..scrollableViewTop + view.measuredHeight &&
                left in scrollableViewLeft..scrollableViewLeft + view.measuredWidth
            ) {
                return true
            }
        }
        if (view is ViewGroup) {
            for (child in view.children) {
                if (isEventInScrollableView(child, event)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 强制栏目当前的 view 高度
     * @param h
     */
    fun setFixedHeight(h: Int) {
        // Both pending values are turned into ratios on the next onMeasure, for maxRatio and
        // normalRatio. For example, h = 1500 with an available height of 2000 gives 0.75.
        pendingNormalHeight = h
        pendingFixedHeight = h
        requestLayout()
    }

    /**
     * 设置 normal 状态的 view 高度
     * @param h
     */
    fun setNormalHeight(h: Int) {
        // Only normalRatio is replaced, and the value is clamped to the measured height during
        // onMeasure.
        pendingNormalHeight = h
        requestLayout()
    }

    private fun updateVelocityTracker(event: MotionEvent) {
        // The tracker is obtained lazily and recycled on up or cancel, so each gesture starts with
        // fresh samples.
        val tracker = velocityTracker ?: VelocityTracker.obtain()
        velocityTracker = tracker
        tracker.addMovement(event)
    }

    /**
     * 记录按下的位置信息
     * @param event
     */
    private fun recordTouchStart(event: MotionEvent, pointerIndex: Int) {
        // Coordinates are rounded to the nearest pixel. Both the start anchors and the last
        // position are reset, so this also hands tracking over to another finger on pointer up.
        pointerId = event.getPointerId(pointerIndex)
        lastX = (event.getX(pointerIndex) + 0.5f).toInt()
        lastY = (event.getY(pointerIndex) + 0.5f).toInt()
        deltaY = 0
        startTouchX = lastX
        startTouchY = lastY
        downTimeMillis = System.currentTimeMillis()
    }

    /**
     * 根据距离顶部偏移量，对可视高度进行设置
     * @param offset
     */
    private fun applyDrag(offset: Int) {
        // A positive offset means the finger moved up and grows the ratio. For example, with 1000
        // px available, a ratio of 0.5 and an offset of 30, the result is 0.53.
        val newValue = currentRatio + offset.toFloat() / availableTotalHeight
        if (newValue >= contentMaxRatio) {
            // Entering expanded leaves the dragging state, so later moves in the same gesture stop
            // dragging in dispatchTouchEvent. setRatio then clamps the value to the maximum.
            changeState(stateExpanded)
        }
        setRatio(newValue)
    }

    /**
     * 结束改变高度状态。最终变为哪种的状态
     */
    private fun finishAdjust() {
        // Handles only direct drags. Nested drags settle in onNestedPreFling or onStopNestedScroll
        // instead.
        if (!nestedScrollAccepted && state == stateDragging) {
            settleByVelocity(velocityY)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event == null || !slidingEnabled) {
            return super.dispatchTouchEvent(event)
        }
        // Every event is recorded before dispatch so the velocity on up covers the whole gesture.
        updateVelocityTracker(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val tracker: VelocityTracker = velocityTracker ?: VelocityTracker.obtain()
                velocityTracker = tracker
                // Velocity is in pixels per second, capped at the system maximum. A negative Y
                // value means upward.
                tracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                //纵向速度 <0向上   >0向下
                velocityY = tracker.getYVelocity(pointerId)
                //横向速度
                velocityX = tracker.getXVelocity(pointerId)
                velocityTracker?.recycle()
                velocityTracker = null
                pointerId = -1
                directionLocked = null
                val x = (event.x + 0.5f).toInt()
                val y = (event.y + 0.5f).toInt()
                val endTouchX = x - startTouchX
                val endTouchY = y - startTouchY
                val slideDistanceX = ScreenUtils.dpToPx(50)
                val slideDistanceY = ScreenUtils.dpToPx(100)
                AppLogger.info("FloatingContainerView handleUpEvent enableSlidingRightClose = ${canSlidingRightAction} x = $x startTouchX = $startTouchX velocityX = $velocityX  velocityY = $velocityY slideDistanceX = $endTouchX slideDistanceY = $endTouchY")
                // Right-swipe gate: released within 500 ms, at least 50 dp to the right, and
                // drifting no more than 100 dp vertically and less than horizontally.
                if (canSlidingRightAction
                    && System.currentTimeMillis() - downTimeMillis < 500
                    && endTouchX >= slideDistanceX
                    && abs(endTouchY) <= slideDistanceY
                    && abs(endTouchY) < abs(endTouchX)
                ) {
                    //位移距离大于200，或者横向速度大于3000且大于纵向速度
                    if (endTouchX > ScreenUtils.dpToPx(200) || (velocityX > 3000 && abs(velocityX) > abs(velocityY))
                    ) {
                        AppLogger.info("FloatingContainerView slide right action confirmed")
                        animateRatio(currentRatio, contentMinRatio, stateCollapsed)
                        canSlidingRightAction = false
                        // The up event is turned into a cancel so the child does not treat the
                        // swipe as a click.
                        event.action = MotionEvent.ACTION_CANCEL
                        return super.dispatchTouchEvent(event)
                    }
                }
                finishAdjust()
            }

            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = event.actionIndex
                if (event.getPointerId(pointerIndex) == pointerId) {
                    // Tracking moves to the remaining finger at index 0 or 1, and its position
                    // becomes the new start anchor.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    recordTouchStart(event, newPointerIndex)
                }
            }

            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    // The nested flag is cleared only on the first finger down, so an extra finger
                    // does not reset an ongoing nested scroll.
                    nestedScrollAccepted = false
                }
                recordTouchStart(event, event.actionIndex)
                canSlidingRightAction = !isEventInScrollableView(this, event)
            }
        }
        if (state == stateFling) {
            // While an animation runs, every event is rejected and children receive nothing.
            return false
        }
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            if (scrollInteractionDisabled) {
                return super.dispatchTouchEvent(event)
            }
            val index = event.findPointerIndex(pointerId)
            // If the tracked pointer is gone, a direct drag still swallows the move so children
            // never see it.
            if (index < 0) {
                return if (!nestedScrollAccepted && state == stateDragging) {
                    true
                } else {
                    super.dispatchTouchEvent(event)
                }
            }
            val x = (event.getX(index) + 0.5f).toInt()
            val y = (event.getY(index) + 0.5f).toInt()
            // The field deltaY is the step since the last move, positive upward. Both applyDrag
            // here and onNestedPreScroll use it.
            deltaY = lastY - y
            lastX = x
            lastY = y
            if (!nestedScrollAccepted) {
                // These local values shadow the field and measure distance from the gesture start.
                val deltaX = startTouchX - x
                val deltaY = startTouchY - y
                // The direction is locked once, after vertical travel exceeds the touch slop. A
                // horizontal lock never starts dragging for the rest of the gesture, and a
                // vertical lock stops the parent from intercepting.
                if (directionLocked == null && abs(deltaY) > touchSlop) {
                    directionLocked = abs(deltaX) < abs(deltaY)
                    if (directionLocked == true) {
                        changeState(stateDragging)
                        (parent as? ViewGroup)?.requestDisallowInterceptTouchEvent(true)
                    }
                }
                // Once dragging, moves are consumed here and never reach the child.
                if (state == stateDragging) {
                    applyDrag(this.deltaY)
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 根据惯性速度执行下一个状态的过渡
     * velocity < 0 向上  velocity > 0 向下
     * @param velocity 惯性速度
     * @return 是否处理此惯性衰减
     */
    private fun settleByVelocity(velocity: Float) : Boolean {
        // Only a drag can settle, so repeated calls from the fling and stop-nested-scroll paths
        // after an animation has started do nothing.
        if (state != stateDragging) {
            return false
        }
        // A fast release above the threshold (1000 px/s) goes straight to maxRatio when moving up,
        // or to the minimum when moving down.
        if (abs(velocity) > flingVelocityThreshold) {
            animateRatio(
                currentRatio,
                if (velocity < 0) maxRatio else contentMinRatio,
                if (velocity < 0) stateExpanded else stateCollapsed
            )
            return true
        }
        // A slow release snaps by bands, with inclusive bounds where the first match wins. Before
        // any expansion, a ratio of 0.6 falls in 0.5–0.85 and settles at normalRatio. A ratio of
        // exactly 0.5 collapses.
        val stateRatios = ArrayList<StateRatioModel>()
        if (hasExpanded) {
            stateRatios.add(StateRatioModel(0f, 0.8f, contentMinRatio, stateCollapsed))
            stateRatios.add(StateRatioModel(0.8f, maxRatio, maxRatio, stateExpanded))
        } else {
            stateRatios.add(StateRatioModel(0f, 0.5f, contentMinRatio, stateCollapsed))
            stateRatios.add(StateRatioModel(0.5f, 0.85f, normalRatio, stateNormal))
            stateRatios.add(StateRatioModel(0.85f, maxRatio, maxRatio, stateExpanded))
        }
        for (model in stateRatios) {
            if (currentRatio >= model.startRatio && currentRatio <= model.endRatio) {
                animateRatio(currentRatio, model.targetRatio, model.targetState)
                break
            }
        }
        // Returns true even if no band matched, and the state is left unchanged in that case.
        return true
    }

    /**
     * Reports the axes recorded by the helper when the nested scroll was accepted.
     */
    final override fun getNestedScrollAxes() = nestedScrollingHelper.nestedScrollAxes

    /**
     * 普通情况下的高度
     */
    val normalHeight: Int
        get() = (availableTotalHeight * normalRatio).toInt()

    /**
     * 可使用的总高度
     */
    private val availableTotalHeight: Int
        get() {
            // The hook runs on every read of this height, including during measure, drags and
            // settled notifications.
            return measuredHeight - paddingTop - paddingBottom.also {
                onHeightComputed()
            }
        }

    /**
     * Subclass hook that runs each time the available height is read.
     */
    open fun onHeightComputed() {}

    /** Hook for containers that react to being closed; the base view does nothing. */
    open fun onClose() {}

    /**
     * 设置当前拉开的比例。如果设置的比例和之前不同，触发[requestLayout]
     * @param ratio
     */
    fun setRatio(ratio: Float) {
        // The ratio is clamped to the current bounds. An unchanged value causes no layout and no
        // notification.
        val newValue = ratio.coerceIn(contentMinRatio, contentMaxRatio)
        if (newValue != currentRatio) {
            currentRatio = newValue
            requestLayout()
            // Listeners are notified at once only when laid out with no layout pending. Otherwise
            // a one-shot listener removes itself and notifies after the next layout, and each
            // deferred call adds its own listener.
            if (isLaidOut && !isLayoutRequested) {
                notifyLayoutSettled(this, layoutSettledListeners)
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        notifyLayoutSettled(this@FloatingContainerView, layoutSettledListeners)
                    }
                })
            }
        }
    }

    fun animateRatio(
        originRatio: Float,
        targetRatio: Float,
        targetState: FloatingContainerState,
    ) {
        val scroller = scroller
        // Any running animation is cancelled first. The fling state keeps the current ratio and
        // blocks touch until ScrollRunnable finishes.
        scroller.forceFinished(true)
        changeState(stateFling)
        val startY = (originRatio * 1000).toInt()
        val endY = (targetRatio * 1000).toInt()
        // The duration is 350 ms per full ratio unit. For example, going from 0.75 to 1.0 gives Y
        // values from 750 to 1000 over 87 ms.
        scroller.startScroll(0, startY, 0, endY - startY, (abs(targetRatio - originRatio) * 350).toInt())
        postOnAnimation(ScrollRunnable(targetState))
    }

    fun setScrollInteractionEnabled(enabled: Boolean) {
        // Disabling skips move handling in dispatchTouchEvent and stops the nested scroll
        // callbacks from dragging.
        scrollInteractionDisabled = !enabled
    }

    /**
     * 改变状态
     * @param newState
     */
    fun changeState(newState: FloatingContainerState) {
        // Setting the same state again does nothing. Dragging and fling keep the current ratio,
        // while the other states jump to their own ratio.
        if (newState != state) {
            val targetRatio = when {
                newState == stateExpanded -> {
                    hasExpanded = true
                    contentMaxRatio
                }

                newState == stateNormal -> normalRatio
                newState == stateCollapsed -> contentMinRatio
                else -> currentRatio
            }
            // Listeners see the new state before the ratio for that state has been applied.
            state = newState
            stateChangeListeners.forEach {
                it.onStateChanged(newState)
            }
            setRatio(targetRatio)
        }
    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (!slidingEnabled) {
            super.onLayout(changed, left, top, right, bottom)
            return
        }
        // Exactly one child is required while sliding is enabled.
        if (childCount != 1) {
            throw IllegalStateException("FloatingContainerView 只能一个子View")
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!slidingEnabled) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        if (childCount != 1) {
            throw IllegalStateException("FloatingContainerView 只能一个子View")
        }
        val child = getChildAt(0)
        // The size from each measure spec is taken as-is, whatever its mode.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // This is set first because availableTotalHeight reads measuredHeight when pending heights
        // are turned into ratios below.
        setMeasuredDimension(width, height)
        // Each pending height is applied once and then cleared. The ratio is reapplied only if the
        // view is currently in the matching state.
        if (pendingFixedHeight > 0) {
            val newFixedHeight = pendingFixedHeight.coerceAtMost(height)
            val newRatio = newFixedHeight.toFloat() / availableTotalHeight
            if (newRatio != maxRatio) {
                maxRatio = newRatio
                if (state == stateExpanded) {
                    setRatio(maxRatio)
                }
            }
            pendingFixedHeight = 0
        }
        if (pendingNormalHeight > 0) {
            val newNormalHeight = pendingNormalHeight.coerceAtMost(height)
            val newRatio = newNormalHeight.toFloat() / availableTotalHeight
            if (newRatio != normalRatio) {
                normalRatio = newRatio
                if (state == stateNormal) {
                    setRatio(normalRatio)
                }
            }
            pendingNormalHeight = 0
        }
        val ratio = currentRatio
        val availableHeight = availableTotalHeight
        // Vertical margins are subtracted so the child never outgrows the space left inside them.
        val availableChildHeight = availableHeight - ((child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) - ((child.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        // The child's own layout params are changed: wrap_content width becomes match_parent.
        if (child.layoutParams.width == LayoutParams.WRAP_CONTENT) {
            child.layoutParams.width = LayoutParams.MATCH_PARENT
        }
        // For example, 2000 px available, a ratio of 0.75 and 100 px of margins give min(1500,
        // 1900) = 1500.
        child.layoutParams.height = (availableHeight * ratio).toInt().coerceAtMost(availableChildHeight)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * 惯性滑动
     * @param target 目标的 view
     * @param velocityX  x 轴的方向速度
     * @param velocityY  y 轴的方向速度
     */
    final override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        //Y轴有速度，去消耗对应速度
        return settleByVelocity(this.velocityY)
    }

    /**
     * Unless expanded or disabled, the whole vertical scroll is taken before the child sees it.
     * The drag uses the finger step from dispatchTouchEvent rather than dy.
     */
    final override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        if (scrollInteractionDisabled) {
            return
        }
        if (state == stateExpanded) {
            return
        }
        changeState(stateDragging)
        consumed[0] = 0
        consumed[1] = dy
        applyDrag(deltaY)
    }

    final override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        if (scrollInteractionDisabled) {
            return
        }
        // When expanded, scroll the child could not use toward its top (negative dyUnconsumed)
        // starts a downward drag of the panel.
        if (state == stateExpanded && dyUnconsumed < 0) {
            changeState(stateDragging)
            applyDrag(dyUnconsumed)
            super.onNestedScroll(target, dxConsumed, dyUnconsumed, dxUnconsumed, 0)
        } else {
            super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        }
    }

    final override fun onNestedScrollAccepted(child: View, target: View, axes: Int) {
        // Marks the gesture as nested, so dispatchTouchEvent stops dragging directly and
        // finishAdjust skips settling.
        nestedScrollAccepted = true
        nestedScrollingHelper.onNestedScrollAccepted(child, target, axes)
    }

    final override fun onRestoreInstanceState(state: Parcelable?) {
        // Unknown state objects go to the superclass unchanged. Restoring reapplies the saved
        // state, which also sets its ratio.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        changeState(state.state)
    }

    final override fun onSaveInstanceState(): Parcelable {
        // The parent state is wrapped, falling back to the empty state when it is null.
        return SavedState(super.onSaveInstanceState() ?: AbsSavedState.EMPTY_STATE).apply {
            this.state = stateDefault
            this.state = this@FloatingContainerView.state
        }
    }

    final override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        // Only vertical nested scrolls are accepted, and only while sliding and nested scrolling
        // are enabled.
        return isNestedScrollingEnabled && slidingEnabled && nestedScrollAxes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    final override fun onStopNestedScroll(target: View) {
        // Uses the velocity recorded on the last up or cancel. Nothing happens if a fling has
        // already started.
        settleByVelocity(velocityY)
        nestedScrollingHelper.onStopNestedScroll(target)
    }

    final override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // A clickable child takes its own taps, so the container's close listener fires only for
        // taps outside it.
        child?.isClickable = true
    }

    /**
     * Calls onLayoutSettled on each listener in list order.
     */
    private fun notifyLayoutSettled(
        view: FloatingContainerView,
        layoutSettledListeners: List<LayoutSettledListener>
    ) {
        val realHeight = view.availableTotalHeight
        //根据当前比例取对应的边界比例
        @Suppress("KotlinConstantConditions")
        val contentHeight = if (view.currentRatio >= view.normalRatio) {
            view.contentMaxRatio
        } else {
            view.contentMinRatio
        }
        layoutSettledListeners.forEach {
            val state =view.state
            it.onLayoutSettled()
        }
    }

    /**
     * Called once the ratio set by setRatio has been laid out.
     */
    interface LayoutSettledListener {

        /**
         * 当当前位置状态的布局完成后
         */
        fun onLayoutSettled()
    }

    /**
     * Called from changeState with the new state, before the matching ratio is applied.
     */
    interface StateChangeListener {

        /**
         * 当状态改变时
         */
        fun onStateChanged(newState: FloatingContainerState)
    }

    /**
     * Saves the state as its int code after the parent view's state.
     */
    class SavedState : AbsSavedState {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.ClassLoaderCreator<SavedState> {

                override fun createFromParcel(parcel: Parcel): SavedState {
                    return createFromParcel(parcel, null)
                }

                override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): SavedState {
                    return SavedState(parcel, loader)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        var state: FloatingContainerState = stateDefault

        constructor(parcel: Parcel, loader: ClassLoader?) : super(parcel, loader) {
            val currentState = parcel.readInt()
            // An unknown code restores as the default state.
            state = FloatingContainerState.values().firstOrNull { it.state == currentState} ?: stateDefault
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            super.writeToParcel(dest, flags)
            dest.writeInt(state.state)
        }

        constructor(superState: Parcelable) : super(superState)
    }

    /**
     * A band from startRatio to endRatio, bounds inclusive, that settles at targetRatio in
     * targetState.
     */
    @IsNotNetModel
    data class StateRatioModel(
        val startRatio: Float,
        val endRatio: Float,
        val targetRatio: Float,
        val targetState: FloatingContainerState
    )

    /**
     * Runs on each animation frame, applying the scroller's Y divided by 1000 as the ratio. When
     * the scroll ends, it switches to the target state, which sets that state's exact ratio.
     */
    inner class ScrollRunnable(
        private val state: FloatingContainerState,
    ) : Runnable {

        override fun run() {
            if (scroller.computeScrollOffset()) {
                // For example, currY = 875 gives a ratio of 0.875.
                setRatio(scroller.currY.toFloat() / 1000)
                postOnAnimation(this)
            } else {
                // Leaving the fling state here is what lets touch events through again.
                changeState(state)
            }
        }
    }
}
