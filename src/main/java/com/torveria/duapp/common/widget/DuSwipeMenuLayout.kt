/*
 * Slides a middle content view sideways to reveal menu children laid out off-screen on either
 * side: children before the content view become left menus and children after it become right
 * menus. On ACTION_DOWN, dispatchTouchEvent collapses another expanded row and may block clicks.
 * onInterceptTouchEvent and onTouchEvent then drag scrollX through moveContent, where negative
 * values show the left menu and positive values the right. On release, endTouch asks
 * computeOffsetX for the snap distance and animates it with the Scroller, and computeScroll
 * applies each frame. A companion weak reference shared by all instances remembers the last
 * expanded row, and run() is the posted collapse animation.
 */
package com.torveria.duapp.common.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.Scroller
import androidx.core.view.get
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.absoluteValue
import ui.widget.SwipeMenuHolder

/**
 * 可滑动菜单布局
 */
class DuSwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(context, attrs, style), Runnable {

    companion object {
        /**
         * Shared by every instance; set by updateState whenever a row expands and read on
         * ACTION_DOWN to collapse a different row. The weak reference does not keep a removed row
         * alive.
         */
        private var lastExpandedLayout: WeakReference<DuSwipeMenuLayout>? = null
        /**
         * Static, so setGlobalBlockMode changes the behaviour of all rows at once.
         */
        private var globalBlockMode = true

        /**
         * 全局阻断
         *
         * true：按下其他滑动菜单时，收起当前处于展开状态的菜单
         * false：其他滑动菜单的展开状态不受影响
         */
        @JvmStatic
        fun setGlobalBlockMode(blockMode: Boolean) {
            globalBlockMode = blockMode
        }
    }

    /**
     * Found by id in onFinishInflate or set through setContentLayout; its child index splits menus
     * into left (lower indices) and right (higher indices).
     */
    private var contentLayout: View? = null
    private val contentViewId: Int

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Runs both the release snap from endTouch and the collapse from run; computeScroll reads its
     * positions.
     */
    private val scroller = Scroller(context, DecelerateInterpolator())
    /**
     * Obtained once a drag passes the touch slop and recycled in endTouch, so it is null outside a
     * drag.
     */
    private var velocityTracker: VelocityTracker? = null

    /**
     * Changed only through updateState, which also records the expanded instance.
     */
    private var state = State.NotExpanded
    private var lastX = 0F
    /**
     * True from the move that exceeds the slop until endTouch; makes onInterceptTouchEvent take
     * every later move.
     */
    private var swiping = false
    /**
     * Side of the current drag: true for the right menu (positive scrollX).
     */
    private var rightSwipe = false
    /**
     * Set while a Scroller animation from endTouch or run is running, so computeScroll sends
     * onScrollEnd once when it finishes.
     */
    private var autoScrolling = false
    /**
     * Reset on each ACTION_DOWN; while true, onTouchEvent stops passing events to default View
     * handling, so no click fires.
     */
    private var clickBlocked = false
    /**
     * True until the first drag step of a gesture picks the side; endTouch sets it again.
     */
    private var dragReady = true

    /**
     * 左滑阈值距离（未设置时，滑动距离超过左侧菜单宽度的 1/3 视为左侧菜单展开）
     */
    private var leftThresholdOffsetX = -1

    /**
     * 右滑阈值距离（未设置时，滑动距离超过右侧菜单宽度的 1/3 视为右侧菜单展开）
     */
    private var rightThresholdOffsetX = -1

    /**
     * 左滑 X 轴阈值速度
     */
    private var leftThresholdVelocityX: Int = 600

    /**
     * 右滑 X 轴阈值速度
     */
    private var rightThresholdVelocityX: Int = 600

    /**
     * 是否允许侧滑菜单
     */
    private var menuEnable = true


    /**
     * 滑动事件时长
     */
    private var scrollDuration = 250

    /**
     * 展开时屏蔽点击
     */
    private var freezeClickByExpanded = true

    /**
     * 展开后点击内容收起按钮
     */
    private var collapseByClickContent = true

    /**
     * 滑动监听
     */
    private var menuScrollChangeListener: MenuScrollChangeListener? = null

    /**
     * 子 View 绘制顺序回调
     */
    private var childDrawingOrderCallback: ChildDrawingOrderCallback? = null

    private val curX: Int get() = scrollX

    init {
        // 0：内容视图 id，1：是否使用默认样式
        val a = context.obtainStyledAttributes(attrs, intArrayOf(2130969488, 2130969504))
        // The default style is used when the attribute is missing.
        val useStyle = a.getBoolean(1, true)
        if (useStyle) {
            // The default style installs the child drawing order and the alpha-fading scroll
            // adapter.
            setChildDrawingOrderCallback(SwipeMenuHolder(this))
            setMenuScrollChangeListener(MenuScrollChangeAdapter(this))
        }
        // -1 when no content id is given, which onFinishInflate rejects.
        contentViewId = a.getResourceId(0, -1)
        a.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val contentViewId = contentViewId
        // check throws IllegalStateException when the layout XML gave no content view id.
        check(contentViewId != -1)
        if (contentViewId != -1) {
            contentLayout = findViewById(contentViewId)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // FrameLayout positions the content first; menus are then moved outside the 0..width area.
        val idx = indexOfChild(contentLayout)
        var left = 0
        var top = 0
        // Left menus go right to left from x = 0, each against the previous one's margins. For
        // example, with content at index 2, child 1 80 px wide and child 0 100 px wide, child 1
        // spans -80..0 and child 0 spans -180..-80, so full left expansion is scrollX -180.
        for (i in idx - 1 downTo 0) {
            val child = get(i)
            val lp = child.layoutParams as LayoutParams
            val x = left - lp.rightMargin
            // Vertical placement uses only topMargin.
            top = lp.topMargin
            child.layout(x - child.measuredWidth, top, x, top + child.measuredHeight)
            left = x - child.measuredWidth - lp.leftMargin
        }
        val width = r - l
        left = width
        // Right menus mirror this from the layout's width outward, so the last child's right minus
        // width is the full right expansion.
        for (i in idx + 1 until childCount) {
            val child = get(i)
            val lp = child.layoutParams as LayoutParams
            val x = left + lp.leftMargin
            top = lp.topMargin
            child.layout(x, top, x + child.measuredWidth, top + child.measuredHeight)
            left = x + child.measuredWidth + lp.rightMargin
        }
    }

    fun hasLeftMenu(): Boolean {
        val count = childCount
        if (count == 1) return false
        val idx = indexOfChild(contentLayout)
        // Left menus exist when the content view is not the first child.
        return idx > 0
    }

    fun hasRightMenu(): Boolean {
        val count = childCount
        if (count == 1) return false
        val idx = indexOfChild(contentLayout)
        return idx + 1 < count
    }

    fun setMenuScrollChangeListener(menuScrollChangeListener: MenuScrollChangeListener) {
        // The same instance is ignored, so it is not told the scroll ended.
        if (menuScrollChangeListener === this.menuScrollChangeListener) {
            return
        }
        // The outgoing listener gets a final onScrollEnd so it can restore what it changed; the
        // default adapter resets menu alpha.
        this.menuScrollChangeListener?.onScrollEnd()
        this.menuScrollChangeListener = menuScrollChangeListener
    }

    /**
     * 状态监听
     */
    fun setMenuStateChangeListener(menuStateChangeListener: MenuStateChangeListener) {
    }

    fun setChildDrawingOrderCallback(childDrawingOrderCallback: ChildDrawingOrderCallback?) {
        if (childDrawingOrderCallback === this.childDrawingOrderCallback) {
            return
        }
        this.childDrawingOrderCallback = childDrawingOrderCallback
        // A custom order is requested from the framework only while a callback is installed.
        isChildrenDrawingOrderEnabled = childDrawingOrderCallback != null
    }

    // 向右移动解开menu view为负数
    private fun computeOffsetX(): Int {
        // Returns the distance endTouch must still scroll and sets state to the side it settles
        // on. A fast fling decides first, then the dragged distance is compared with a threshold.
        val x = curX
        velocityTracker?.let {
            // Units of 1000 give pixels per second, compared with the 600 px/s defaults.
            it.computeCurrentVelocity(1000)
            val xV = it.xVelocity
            when (state) {
                // An expanded side collapses only on a fling back toward the content; from
                // NotExpanded a leftward fling opens the right menu and a rightward one the left
                // menu.
                State.LeftExpanded -> if (xV < -leftThresholdVelocityX) {
                    updateState(State.NotExpanded)
                    return -x
                }
                State.RightExpanded -> if (xV > rightThresholdVelocityX) {
                    updateState(State.NotExpanded)
                    return -x
                }
                else -> {
                    if (hasRightMenu() && xV < -rightThresholdVelocityX) {
                        updateState(State.RightExpanded)
                        val v = get(childCount - 1)
                        return v.right - width - x
                    } else if (hasLeftMenu() && xV > leftThresholdVelocityX) {
                        updateState(State.LeftExpanded)
                        val v = get(0)
                        return v.left - x
                    }
                }
            }
        }
        if (x == 0) {
            updateState(State.NotExpanded)
            return 0
        }
        val idx = indexOfChild(contentLayout)
        if (x <= 0) {
            val v = get(idx - 1)
            // Threshold defaults to a third of the nearest left menu's width: 80 px for a 240 px
            // menu.
            val lw = if (leftThresholdOffsetX == -1) {
                v.width / 3
            } else {
                leftThresholdOffsetX
            }
            if (state == State.LeftExpanded) {
                // How far the content was dragged back from full left expansion. With full at -240
                // and x at -200, dx is 40 < 80, so it snaps open again by -40.
                val dx = x - get(0).left
                if (dx < lw) {
                    return -dx
                }
            } else if (x.absoluteValue >= lw) {
                updateState(State.LeftExpanded)
                val v = get(0)
                return v.left - x
            }
            updateState(State.NotExpanded)
            return -x
        } else {
            val v = get(idx + 1)
            val rw = if (rightThresholdOffsetX == -1) {
                v.width / 3
            } else {
                rightThresholdOffsetX
            }
            if (state == State.RightExpanded) {
                // Remaining distance to full right expansion; below the threshold the row stays
                // open and scrolls out by that amount.
                val dx = get(childCount - 1).right - width - x
                if (dx < rw) {
                    return dx
                } else {
                    updateState(State.NotExpanded)
                    return -x
                }
            }
            if (x < rw) {
                updateState(State.NotExpanded)
                return -x
            } else {
                updateState(State.RightExpanded)
                val rv = get(childCount - 1)
                return rv.right - width - x
            }
        }
    }

    /**
     * Moving to NotExpanded leaves the shared reference in place; dispatchTouchEvent checks the
     * recorded row's state instead.
     */
    private fun updateState(value: State) {
        state = value
        if (value != State.NotExpanded) {
            if (lastExpandedLayout?.get() != this) {
                lastExpandedLayout = WeakReference(this)
            }
        }
    }

    fun setContentLayout(v: View) {
        contentLayout = v
    }

    /**
     * offsetX is an absolute target scrollX, not a delta; it is clamped to the current side's
     * range, and the revealed fraction goes to the listener.
     */
    fun moveContent(offsetX: Int, updateDirection: Boolean) {
        // 菜单不可用、无菜单
        if (!menuEnable || childCount == 1) {
            // Full reset of gesture state and position, used when the menu is disabled.
            scroller.run { if (!isFinished) abortAnimation() }
            swiping = false
            autoScrolling = false
            dragReady = true
            rightSwipe = false
            velocityTracker?.recycle()
            velocityTracker = null
            if (hasLeftMenu() || hasRightMenu()) {
                menuScrollChangeListener?.onScrollEnd()
            }
            updateState(State.NotExpanded)
            scrollTo(0, scrollY)
            return
        }
        // Only computeScroll and setMenuEnable pass true; during a drag the side was fixed when
        // the drag started.
        if (updateDirection) {
            if (offsetX > 0) {
                rightSwipe = true
            } else if (offsetX < 0) {
                rightSwipe = false
            }
        }

        if (rightSwipe) {
            // Dragging toward a side without menus is ignored and the content stays put.
            if (!hasRightMenu()) return
        } else {
            if (!hasLeftMenu()) return
        }
        val drag = offsetX
        val rect = if (rightSwipe) { // [滑动阈值]
            // Right range is [0, full right expansion] and left range is [full left expansion, 0];
            // top and bottom are unused.
            Rect(0, 0, get(childCount - 1).right - width, 0)
        } else {
            Rect(get(0).left, 0, 0, 0)
        }
        val scrollValue = drag.coerceIn(rect.left, rect.right)
        val targetY = scrollY
        scrollTo(scrollValue, targetY)
        val direct = rightSwipe
        // Revealed fraction: with a 200 px right range and scrollValue 50, dragValue is 0.25.
        val dragValue = abs(scrollValue.toFloat() / rect.width())
        menuScrollChangeListener?.onScrollChanged(dragValue, direct)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 单个 childView 或者做了禁止滑动
        if (childCount == 1 || !menuEnable) {
            return super.onInterceptTouchEvent(ev)
        }
        val action = ev.action
        val x = ev.x
        // Once a drag has started, every later move is taken from the children.
        if (action == MotionEvent.ACTION_MOVE && swiping) {
            return true
        }
        if (super.onInterceptTouchEvent(ev)) {
            return true
        }
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                val c = scroller.run {
                    // computeScrollOffset updates isFinished; a press during an animation
                    // intercepts at once so the finger takes over the moving content.
                    computeScrollOffset()
                    !isFinished
                }
                swiping = c
            }
            // Measured from the press position, so the slop accumulates until swiping begins.
            MotionEvent.ACTION_MOVE -> if (abs(x - lastX) > touchSlop) {
                // Asks ancestors not to intercept, so a scrolling parent cannot take over the
                // horizontal drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                swiping = true
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                }
                velocityTracker?.addMovement(ev)
            }
            MotionEvent.ACTION_UP -> {
                endTouch()
            }
            MotionEvent.ACTION_CANCEL -> {
                endTouch()
            }
        }

        // Kept at the press position while intercepting, so onTouchEvent's first move after
        // interception measures from the press and picks the swipe side.
        if (action == MotionEvent.ACTION_DOWN) lastX = x
        return swiping
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 单个 childView 或者做了禁止滑动 , 交由系统响应 TouchEvent
        if (childCount == 1 || !menuEnable) {
            return super.dispatchTouchEvent(ev)
        }
        val action = ev.action
        val x = ev.x
        // Runs before interception, so the collapse and click blocking apply even when a child
        // would consume the press.
        if (action == MotionEvent.ACTION_DOWN) {
            clickBlocked = false
            var expandLayout: DuSwipeMenuLayout? = lastExpandedLayout?.get()
            if (expandLayout != null) {
                if (expandLayout === this) {
                    expandLayout = null
                } else {
                    // A recorded row counts only if it is still attached, has the same context and
                    // is still expanded.
                    val isValid = expandLayout.parent != null && expandLayout.context === context &&
                            expandLayout.isAttachedToWindow && expandLayout.state != State.NotExpanded
                    if (!isValid) {
                        expandLayout = null
                    }
                }
            }
            if (expandLayout != null) {
                if (freezeClickByExpanded) {
                    clickBlocked = true
                }
                if (globalBlockMode) {
                    // Inside run, this is the other row, so its pending collapse is replaced and
                    // its run() fires after 150 ms.
                    expandLayout.run {
                        removeCallbacks(this)
                        postDelayed(this, 150L)
                    }
                }
            }

            if (state != State.NotExpanded) {
                val currentWidth = width
                // Converts the touch to scrolled coordinates, where the content spans 0..width; a
                // press on the content, not a revealed menu, blocks the click and schedules this
                // row's collapse.
                val offX = (x + curX).toInt()
                val topContent = offX >= 0 && offX <= currentWidth
                if (topContent) {
                    if (freezeClickByExpanded) {
                        clickBlocked = true
                    }
                    if (collapseByClickContent) {
                        removeCallbacks(this)
                        // The delay lets onTouchEvent cancel the collapse with removeCallbacks if
                        // the press becomes a drag.
                        postDelayed(this, 150L)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // 单个 childView 或者做了禁止滑动
        if (childCount == 1 || !menuEnable) {
            return super.onTouchEvent(ev)
        }
        val x = ev.x
        var intercepted = swiping
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press on an animating row stops the Scroller where it is and keeps the parent
                // from intercepting.
                if (!scroller.isFinished) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    scroller.abortAnimation()
                }
            }
            MotionEvent.ACTION_MOVE        -> {
                // Positive dx means the finger moved left, which raises scrollX toward the right
                // menu.
                var dx = lastX - x
                val wasSwiping = swiping
                if (!wasSwiping && abs(dx) > touchSlop) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    swiping = true
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain()
                    }
                    velocityTracker?.addMovement(ev)
                    // Subtracting the slop stops the content jumping when the drag starts: with
                    // slop 8 and dx 12, it moves only 4 px.
                    dx = if (dx > 0) {
                        dx - touchSlop
                    } else {
                        dx + touchSlop
                    }
                }
                intercepted = swiping
                if (intercepted) { // 开始滑动
                    // The side is chosen once per gesture: an expanded row keeps its open side so
                    // a drag can close it; otherwise the first drag direction picks the side.
                    if (dragReady && (!wasSwiping || abs(dx) > touchSlop)) {
                        dragReady = false
                        if (collapseByClickContent && state != State.NotExpanded) {
                            // A drag cancels the collapse that dispatchTouchEvent posted for a
                            // press on the content.
                            removeCallbacks(this)
                        }
                        rightSwipe = when (state) {
                            State.LeftExpanded  -> {
                                false
                            }
                            State.RightExpanded -> {
                                true
                            }
                            else                -> dx > 0
                        }
                    }
                    // updateDirection false keeps rightSwipe as chosen, so crossing zero clamps at
                    // 0 instead of opening the other side.
                    moveContent(curX + dx.toInt(), false)
                }
            }
            MotionEvent.ACTION_UP          -> {
                endTouch()
            }
            MotionEvent.ACTION_CANCEL      -> {
                endTouch()
            }
        }
        // Until swiping starts, lastX stays at the press position.
        if (ev.action == MotionEvent.ACTION_DOWN || swiping) lastX = x
        velocityTracker?.addMovement(ev)
        // Drags and blocked presses never reach default View handling, so they cannot trigger a
        // click; returning true keeps the whole gesture here.
        if (!intercepted && !clickBlocked) {
            super.onTouchEvent(ev)
        }
        return true
    }

    fun setCollapseByClickContent(collapse: Boolean) {
        collapseByClickContent = collapse
    }

    fun setFreezeClickByExpanded(freeze: Boolean) {
        freezeClickByExpanded = freeze
    }

    fun setLeftThresholdOffsetX(offsetX: Int) {
        // Non-positive values are ignored, keeping -1, which selects the one-third default.
        if (offsetX <= 0) return
        leftThresholdOffsetX = offsetX
    }

    fun setLeftThresholdVelocityX(velocityX: Int) {
        // Non-positive values are ignored, keeping the previous velocity.
        if (velocityX <= 0) return
        leftThresholdVelocityX = velocityX
    }

    fun setMenuEnable(enable: Boolean) {
        // The flag is set first so moveContent takes its reset branch and puts the content back at
        // 0.
        menuEnable = enable
        if (!enable && state != State.NotExpanded) {
            moveContent(0, true)
        }
    }

    fun setRightThresholdOffsetX(offsetX: Int) {
        if (offsetX <= 0) return
        rightThresholdOffsetX = offsetX
    }

    fun setRightThresholdVelocityX(velocityX: Int) {
        if (velocityX <= 0) return
        rightThresholdVelocityX = velocityX
    }

    fun setScrollDuration(duration: Int) {
        scrollDuration = duration
    }

    fun setThresholdOffsetX(offsetX: Int) {
        if (offsetX <= 0) return
        leftThresholdOffsetX = offsetX
        rightThresholdOffsetX = offsetX
    }

    fun setThresholdVelocityX(velocityX: Int) {
        if (velocityX <= 0) return
        leftThresholdVelocityX = velocityX
        rightThresholdVelocityX = velocityX
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending collapse, whether posted by this row or by another row's ACTION_DOWN.
        removeCallbacks(this)
    }

    override fun run() {
        // Posted collapse: it sets state first, then animates scrollX back to 0 over
        // scrollDuration, with computeScroll applying the frames.
        val duration = scrollDuration
        // 单个 childView 或者做了禁止滑动
        if (childCount == 1 || !menuEnable || state == State.NotExpanded) {
            return
        }
        updateState(State.NotExpanded)
        val dx = -curX
        if (dx != 0) {
            autoScrolling = true
            val curY = scrollY
            scroller.startScroll(curX, curY, dx, 0, duration)
            postInvalidateOnAnimation()
        } else {
            autoScrolling = false
            menuScrollChangeListener?.onScrollEnd()
        }
    }

    /**
     * Called from both onInterceptTouchEvent and onTouchEvent for the same release; the second
     * call only repeats the reset because swiping is already false.
     */
    fun endTouch() {
        if (swiping) {
            swiping = false
            // computeOffsetX reads the velocity tracker, so it must run before the tracker is
            // recycled below.
            val offX = computeOffsetX()
            val duration = scrollDuration
            if (offX != 0) {
                autoScrolling = true
                val x = curX
                scroller.startScroll(x, scrollY, offX, 0, duration)
                // 不调用将没有动画
                postInvalidateOnAnimation()
            } else {
                autoScrolling = false
                menuScrollChangeListener?.onScrollEnd()
            }
        }
        dragReady = true
        velocityTracker?.recycle()
        velocityTracker = null
    }

    override fun computeScroll() {
        // Called on each redraw; while the Scroller runs, each position goes through moveContent
        // with updateDirection true, so the side follows the sign of scrollX.
        val c = scroller.run {
            if (computeScrollOffset()) {
                moveContent(currX, true)
                postInvalidateOnAnimation()
                // Returns from computeScroll itself, so onScrollEnd is sent only on the first call
                // after the Scroller finishes.
                return
            }
            return@run autoScrolling
        }
        if (c) {
            autoScrolling = false
            menuScrollChangeListener?.onScrollEnd()
        }
    }

    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        // Reverses only the left menus: with content at index 2, draw order is 1, 0, 2, 3 and so
        // on, so the outer left menu is drawn over the inner one.
        return childDrawingOrderCallback?.let {
            val target = (it as SwipeMenuHolder).target as DuSwipeMenuLayout
            val count = target.indexOfChild(target.contentLayout)
            if (i < count) {
                count - 1 - i
            } else {
                i
            }
        } ?: super.getChildDrawingOrder(childCount, i)
    }

    /**
     * 状态监听
     */
    interface MenuStateChangeListener {


    }


    /**
     * onScrollChanged gets the revealed fraction and side from moveContent; onScrollEnd follows a
     * finished snap or collapse, a reset, or replacement of the listener.
     */
    interface MenuScrollChangeListener {

        fun onScrollChanged(dragValue: Float, rightSwipe: Boolean)

        fun onScrollEnd()
    }

    /**
     * The default style: the menu buttons being revealed fade in with the revealed fraction, and
     * the ones on the other side stay fully shown.
     */
    class MenuScrollChangeAdapter(private val layout: DuSwipeMenuLayout) : MenuScrollChangeListener {

        override fun onScrollChanged(dragValue: Float, rightSwipe: Boolean) {
            val contentIndex = layout.indexOfChild(layout.contentLayout)
            // Only the menus on the side being revealed are faded.
            val menus = if (rightSwipe) contentIndex + 1 until layout.childCount else 0 until contentIndex
            for (i in menus) {
                layout.getChildAt(i).alpha = dragValue
            }
        }

        override fun onScrollEnd() {
            for (i in 0 until layout.childCount) {
                val child = layout.getChildAt(i)
                // Alpha is restored only once the content is back at scrollX 0; an open row keeps
                // its faded values.
                if (child !== layout.contentLayout && layout.scrollX == 0) {
                    child.alpha = 1f
                }
            }
        }
    }

    /**
     * 当前内容按钮的位置状态，未展开，左侧按钮展开，右侧按钮展开
     */
    enum class State {
        NotExpanded, LeftExpanded, RightExpanded
    }

    /**
     * Has no members; getChildDrawingOrder checks that it is set and then casts it to
     * SwipeMenuHolder.
     */
    interface ChildDrawingOrderCallback
}
