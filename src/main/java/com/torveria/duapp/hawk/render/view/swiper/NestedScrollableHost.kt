/*
 * A FrameLayout wrapper that decides whether a scrollable first child or its ancestors get drags
 * along the axis of the SwiperViewPager held in viewPager. onInterceptTouchEvent records the down
 * point and blocks the parents. On each move it weighs the distance against the touch slop and
 * then allows or blocks parent interception. The first drag the child can follow is also passed
 * once to TouchRouter, and that state is cleared on up or cancel. The class also keeps the
 * attached component instance for ComponentHost and a CanvasDrawer whose underlay is painted
 * before the children.
 */
package com.torveria.duapp.hawk.render.view.swiper

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.SwiperViewPager
import androidx.viewpager2.widget.ViewPager2
import com.torveria.duapp.hawk.render.CanvasDrawer
import com.torveria.duapp.hawk.render.view.ComponentHost
import app.event.RenderComponentBase
import animation3.TouchRouter
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost : FrameLayout, ComponentHost {
    /**
     * Scaled touch slop in pixels from ViewConfiguration, set by both constructors; a move must
     * exceed it on one weighted axis before any decision is made.
     */
    private val touchSlop: Int
    /**
     * Position of the last ACTION_DOWN; every move is measured from here, not from the previous
     * event.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Its orientation drives the gesture logic; while it is null, onInterceptTouchEvent returns
     * the FrameLayout default for every event.
     */
    var viewPager: SwiperViewPager? = null
    /**
     * True from the first parallel move the child can follow until up or cancel, so
     * TouchRouter.dispatchTouchEvent runs at most once per gesture.
     */
    private var dragging = false

    var initialIndex: Int? = null
    var didSetInitialIndex = false

    /** Overlay painter from attached component instance. */
    private var drawHook: CanvasDrawer? = null

    /** Current attached component instance. */
    private var componentInstance: RenderComponentBase<*, *>? = null
    override fun getComponentInstance(): RenderComponentBase<*, *>? = componentInstance
    override fun setComponentInstance(hwViewHost: RenderComponentBase<*, *>?) {
        componentInstance = hwViewHost
    }

    /**
     * Only the first child is consulted for scrollability; any further children are ignored.
     */
    private fun getChild(): View? = if (this.childCount > 0) this.getChildAt(0) else null

    /**
     * Asks the child whether it can move against the finger: a delta of 30 gives direction -1, so
     * a horizontal pager checks canScrollHorizontally(-1). A missing child counts as not
     * scrollable, and an orientation other than the two ViewPager2 constants throws.
     */
    private fun canScroll(delta: Float, orientation: Int): Boolean {
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> this.getChild()?.canScrollHorizontally(direction)
                ?: false
            ViewPager2.ORIENTATION_VERTICAL -> this.getChild()?.canScrollVertically(direction)
                ?: false
            else -> throw IllegalArgumentException("Invalid orientation: $orientation")
        }
    }

    /**
     * Bind a painter that should render in [dispatchDraw]'s underlay pass.
     */
    override fun bindDrawHook(hook: CanvasDrawer) {
        drawHook = hook
    }

    /**
     * Override [dispatchDraw] to inject the underlay painter before
     * child drawing.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Runs before super.dispatchDraw, so the underlay sits beneath every child.
        drawHook?.drawUnderlay(canvas)
        super.dispatchDraw(canvas)
    }

    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Never takes the gesture for itself, because every path returns the FrameLayout default; it
     * only steers whether ancestors may intercept.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val pager = viewPager ?: return super.onInterceptTouchEvent(ev)
        val orientation = pager.orientation

        // Early return if child can't scroll in same direction as parent.
        if (!canScroll(-1f, orientation) && !canScroll(1f, orientation)) {
            return super.onInterceptTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
                // Parents are blocked from the start so the first moves reach this view before the
                // gesture direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Movement along the pager's axis counts half
                val scaledDx: Float = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy: Float = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                // Example for a horizontal pager with touchSlop 8: dx 20 and dy 12 give scaledDx
                // 10 and scaledDy 12, so the slop is passed and the gesture counts as
                // perpendicular.
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    // The boolean equality covers both orientations: for a vertical pager, a
                    // mostly horizontal move makes both sides false.
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canScroll(if (isVpHorizontal) dx else dy, orientation)) {
                            // Child can scroll, disallow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(true)
                            if (!dragging) {
                                dragging = true
                                TouchRouter.dispatchTouchEvent(this, ev)
                            }
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
            // TouchRouter is reset only if a drag was routed to it during this gesture.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    dragging = false
                    TouchRouter.resetTouchState(this)
                }
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    fun setContentRect(rect: RectF) {
    }

    fun setLinearGradient(gradient: LinearGradient) {
    }
}
