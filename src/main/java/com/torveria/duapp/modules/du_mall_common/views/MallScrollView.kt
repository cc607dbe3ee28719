/*
 * Reports a scroll state of 0 (idle), 1 (finger dragging) or 2 (moving without a finger) to
 * scrollStateChangeListener. Touch events set the touching flag, and onScrollChanged picks 1 or 2
 * from it. After release, scrollSettleRunnable polls scrollY every 50 ms until it stops changing,
 * then reports 0.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

/**
 * 滚动切换状态
 */

@Deprecated(
    "Use ScrollStateView instead",
    replaceWith = ReplaceWith(
        "ScrollStateView",
        "com.torveria.duapp.modules.du_mall_common.widget.scrollview.ScrollStateView"
    )
)
class MallScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    androidx.core.widget.NestedScrollView(context, attrs, defStyleAttr) {

    var scrollStateChangeListener: ((Int) -> Unit)? = null

    // 0 空闲，1 手指拖动，2 惯性滚动
    private var mScrollState = 0
        set(value) {
            // The listener runs only on a real change, so repeated scroll callbacks in the same
            // state do not notify it again.
            if (field != value) {
                scrollStateChangeListener?.invoke(value)
                field = value
            }
        }

    /**
     * Int.MAX_VALUE never matches a real scrollY, so the first poll after release always waits one
     * more interval.
     */
    private var lastScrollY = Int.MAX_VALUE
    private var touching = false

    private val scrollSettleRunnable = object : Runnable {
        override fun run() {
            when {
                // Idle needs two polls 50 ms apart that see the same scrollY while no finger is
                // down.
                touching || scrollY != lastScrollY -> {
                    lastScrollY = scrollY
                    postOnAnimationDelayed(this, 50L)
                }

                else -> {
                    lastScrollY = Int.MAX_VALUE
                    mScrollState = 0
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(scrollSettleRunnable)
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            touching = true
            removeCallbacks(scrollSettleRunnable)
        } else if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
            touching = false
            postOnAnimation(scrollSettleRunnable)
        }
        return super.onInterceptTouchEvent(event)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        mScrollState = when {
            touching -> 1
            else -> 2
        }
        if (!touching) {
            // Removing before posting keeps at most one poll pending while the view moves on its
            // own.
            removeCallbacks(scrollSettleRunnable)
            postOnAnimation(scrollSettleRunnable)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event?.action) {
            // Once this view handles the gesture itself, UP and CANCEL arrive here rather than in
            // onInterceptTouchEvent, so release is handled in both places.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                postOnAnimation(scrollSettleRunnable)
            }
        }
        return super.onTouchEvent(event)
    }
}
