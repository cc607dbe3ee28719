/*
 * A HorizontalScrollView that tracks whether it is idle, being dragged or flinging. A move marks a
 * touch scroll and cancels any pending check. Lifting the finger posts a runnable that samples
 * scrollX every 50 ms, setting FLING while the value keeps changing and IDLE once two samples
 * match.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

@Deprecated(
  "Use HorizontalScrollStateView instead",
  ReplaceWith("HorizontalScrollStateView", "com.torveria.duapp.modules.du_mall_common.widget.scrollview.HorizontalScrollStateView")
)
class HorizontalScrollStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * The start value is unlike a typical scrollX, so the first check after a lift normally finds
     * a change, enters FLING and samples again 50 ms later.
     */
    private var lastScrollX = -9999999
    private var state = ScrollState.IDLE

    // The listener is not kept; the getter always returns null.
    fun getOnScrollChangedListener(): OnScrollChangedListener? {
        return null
    }

    fun setOnScrollChangedListener(listener: OnScrollChangedListener?) {
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.onTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                state = ScrollState.TOUCH_SCROLL
                // This drops a check left from an earlier lift, so it cannot set IDLE or FLING
                // during a drag.
                removeCallbacks(scrollCheckRunnable)
            }
            MotionEvent.ACTION_UP -> {
                //手指已经离开了屏幕 启动检测滑动状态的任务
                post(scrollCheckRunnable)
            }
            else -> {
            }
        }
        return super.onTouchEvent(ev)
    }

    private val scrollCheckRunnable = object : Runnable {
        override fun run() {
            if (scrollX == lastScrollX) {
                //滑动状态为没有滑动
                state = ScrollState.IDLE
                getOnScrollChangedListener()
                // This stops the polling; lastScrollX keeps the final position for the next lift.
                removeCallbacks(this)
                return
            }
            state = ScrollState.FLING
            getOnScrollChangedListener()
            lastScrollX = scrollX
            postDelayed(this, 50L)
        }
    }

    enum class ScrollState {
        IDLE,            //没有滑动
        TOUCH_SCROLL,    //按住滑动
        FLING            //惯性滑动
    }

    interface OnScrollChangedListener
}
