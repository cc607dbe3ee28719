/*
 * Lets a React Native vertical scroll view share drags and flings with a scroll view nested inside
 * it. On a drag toward the end (positive dy), this view scrolls itself first until its scrollY
 * reaches the height from getHeardViewHeight, and the inner view gets the rest. Some flings are
 * replayed frame by frame by an OverScroller in computeScroll, which splits each step between the
 * inner view and this one. These are flings toward the end while this view is short of that
 * height, and flings toward the start while it is not at its top. A touch down stops any such
 * replay.
 */
package com.torveria.duapp.libs.seller_rn.views.nestedscrollstick

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.OverScroller
import android.widget.ScrollView
import androidx.core.view.ViewCompat
import com.facebook.react.views.scroll.FpsListener
import com.facebook.react.views.scroll.ReactScrollView
import com.facebook.react.views.swiperefresh.ReactSwipeRefreshLayout
import com.torveria.duapp.common.extension.isViewAlive
import java.lang.ref.WeakReference

class DUStickVerticalScrollView(
    context: Context, fpsListener: FpsListener?
) : ReactScrollView(
    context, fpsListener
) {

    /**
     * Scroller Y from the previous frame, so computeScroll can turn the scroller's absolute
     * position into a per-frame delta.
     */
    private var lastScrollY = 0
    private val scroller = OverScroller(context)
    /**
     * Inner view whose fling is being replayed; weak so it is not kept alive, and null whenever no
     * replay is active.
     */
    private var stickyView: WeakReference<ScrollView>? = null
    /**
     * When true, onNestedPreScroll does not offer negative dy to this view's own nested-scroll
     * parent first.
     */
    private var stickHeard: Boolean = true

    init {
        isNestedScrollingEnabled = true
    }

    companion object {
        /**
         * Returns the view itself if it is a ReactScrollView; for a ReactSwipeRefreshLayout,
         * returns its first direct ReactScrollView child; any other view, or no match, gives null.
         */
        fun findScrollView(view: View): ReactScrollView? {
            when (view) {
                is ReactScrollView -> return view
                is ReactSwipeRefreshLayout -> {
                    val childCount = view.childCount
                    for (i in 0 until childCount) {
                        val child = view.getChildAt(i)
                        if (child is ReactScrollView) {
                            return child
                        }
                    }
                }
            }
            return null
        }
    }

    /**
     * Height of the first child of this view's content child; 0 when the content child is not a
     * ViewGroup.
     */
    private fun getHeardViewHeight(): Int {
        return ((getChildAt(0) as? ViewGroup)?.let { it.getChildAt(0).height } ?: 0)
    }

    fun flingScrollView(
        view: ReactScrollView, velocityY: Float
    ) {
        // The Y range is unbounded, so the fling runs on velocity and friction alone and all
        // clamping happens later in computeScroll.
        scroller.fling(
            0,
            view.scrollY,
            0, velocityY.toInt(),
            0, 0,
            Int.MIN_VALUE, Int.MAX_VALUE,
            0, 0
        )
        stickyView = WeakReference(view)
        lastScrollY = view.scrollY
        // Schedules computeScroll for the next animation frame, which drives the fling.
        ViewCompat.postInvalidateOnAnimation(this)
    }

    override fun computeScroll() {
        // The replay runs only while the inner view is alive and the scroller is still moving;
        // otherwise control falls through to the normal computeScroll.
        stickyView?.get()?.let { view ->
            if (view.isViewAlive() && !scroller.isFinished) {
                scroller.computeScrollOffset()
                val circumScrollY = scroller.currY
                val dy = circumScrollY - lastScrollY
                lastScrollY = circumScrollY
                // Positive step: the inner view's nested pre-scroll runs first, then the part it
                // reports as consumed and the remainder go to its onNestedScroll.
                if (dy > 0) {
                    view.onStartNestedScroll(view, view, ViewCompat.SCROLL_AXIS_VERTICAL)
                    view.onNestedScrollAccepted(view, view, ViewCompat.SCROLL_AXIS_VERTICAL)
                    val tempArray = IntArray(2)
                    view.onNestedPreScroll(view, 0, dy, tempArray)
                    val dy2 = tempArray[1]
                    val remain = dy - dy2
                    view.onNestedScroll(view, 0, dy2, 0, remain)
                } else if (dy < 0) {
                    view.onStartNestedScroll(view, view, ViewCompat.SCROLL_AXIS_VERTICAL)
                    view.onNestedScrollAccepted(view, view, ViewCompat.SCROLL_AXIS_VERTICAL)
                    // Negative step: the inner view scrolls back first, clamped at its own top;
                    // e.g. dy -50 with inner scrollY 20 scrolls it by -20.
                    val tempArray = intArrayOf(0, Math.max(dy, -view.scrollY))
                    val dy2 = tempArray[1]
                    if (dy2 != 0) {
                        view.scrollBy(0, dy2)
                    }
                    // The leftover moves this view, clamped at its own top; continuing the
                    // example, -30 is applied if this view's scrollY is at least 30.
                    val remain =
                        Math.max(dy - tempArray[1], -scrollY)
                    if (remain != 0) {
                        scrollBy(0, remain)
                    }
                }
                // Keep animating while the scroller runs; on the last frame, end the inner view's
                // nested scroll.
                if (!scroller.isFinished) {
                    ViewCompat.postInvalidateOnAnimation(this)
                } else {
                    view.stopNestedScroll()
                }
                // Returning skips super.computeScroll while a replay frame is handled.
                return
            }
        }

        super.computeScroll()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // A new touch cancels the replay: with stickyView cleared, computeScroll no longer drives
        // the scroller.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            stickyView?.get()?.stopNestedScroll()
            stopNestedScroll()
            stickyView = null
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // Fling toward the start while this view is not at its top: replay it here so both views
        // scroll back; super's result is still returned.
        if (velocityY < 0 && scrollY != 0) {
            val scrollable = findScrollView(target) ?: return super.onNestedFling(target, velocityX, velocityY, consumed)
            flingScrollView(scrollable, velocityY)
        }
        return super.onNestedFling(target, velocityX, velocityY, consumed)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        val heardViewHeight = getHeardViewHeight()
        // Fling toward the end while scrollY differs from the measured height: take over the fling
        // and return true so the inner view does not fling by itself.
        if (velocityY > 0 && Math.abs(scrollY) != heardViewHeight) {
            val scrollable = findScrollView(target) ?: return super.onNestedPreFling(target, velocityX, velocityY)
            flingScrollView(scrollable, velocityY)
            return true
        }
        return super.onNestedPreFling(target, velocityX, velocityY)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        // Join this view's own nested-scroll parent so that parent can be offered the scroll.
        if (!hasNestedScrollingParent()) {
            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
        }
        // The parent gets the first share for positive dy, and for negative dy only when
        // stickHeard is false.
        if (dy >= 0 || !stickHeard) {
            dispatchNestedPreScroll(dx, dy, consumed, null)
        }

        val old = consumed[1]
        val heardViewHeight = getHeardViewHeight()
        val remain = dy - consumed[1]
        // 头部未完全滚出时，由自身消费剩余的滚动距离
        if (remain != 0 && dy > 0) {
            // This view takes what the parent left, capped by the distance still to go to the
            // measured height; e.g. dy 30, parent 0, height 100, scrollY 80 gives consumed 20, so
            // this view scrolls 20 and the inner view gets 10.
            consumed[1] = kotlin.math.max(
                0,
                dy - Math.max(0, remain - Math.max(heardViewHeight - scrollY, 0))
            )
            val dyFix = consumed[1] - old
            if (dyFix != 0) {
                scrollBy(0, dyFix)
            }
        }
    }

    /**
     * Set from the enableStickHeard prop and read on every onNestedPreScroll.
     */
    fun setStickHeard(stickHeard: Boolean) {
        this.stickHeard = stickHeard
    }
}
