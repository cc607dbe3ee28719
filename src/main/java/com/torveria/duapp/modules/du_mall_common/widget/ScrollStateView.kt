/*
 * Watches a ScrollView after the finger lifts. On ACTION_UP a check is posted that compares
 * scrollY with the value from its last run. While they differ it stores the new value and runs
 * again after 50 ms. It stops once scrollY holds still between two runs. An ACTION_MOVE cancels
 * any pending check, so polling only happens after a touch ends.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

@Deprecated(
    message = "Use ScrollStateView instead",
    ReplaceWith(
        "ScrollStateView",
        imports = ["com.torveria.duapp.modules.du_mall_common.widget.scrollview.ScrollStateView"]
    )
)
class ScrollStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    interface OnScrollChangedListener


    /**
     * The first check after a touch compares against this starting value; later checks compare
     * against the scrollY stored by the check before.
     */
    var lastScrollY = -0x98967f

    enum class ScrollState {
        IDLE,  //空闲
        TOUCH_SCROLL,  //触摸拖动中
        FLING //惯性滑动中
    }

    private val scrollCheckRunnable: Runnable = object : Runnable {
        override fun run() {
            // If nothing moved in the last 50 ms, the scroll is treated as settled and polling
            // ends.
            if (scrollY == lastScrollY) {
                onScrollChangedListener
                //停止定时器 (否则会继续延时消息)
                removeCallbacks(this);
                return;
            }
            onScrollChangedListener
            lastScrollY = scrollY;
            // 延时再进行判定
            postDelayed(this, 50);
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
    }

    var onScrollChangedListener: OnScrollChangedListener?
        get() = null
        set(value) {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.onTouchEvent(ev)
        when (ev?.action) {
            MotionEvent.ACTION_MOVE -> {
                // Drops any pending check while the finger is dragging, so the 50 ms checks do not
                // run during a touch.
                removeCallbacks(scrollCheckRunnable);
            }

            MotionEvent.ACTION_UP -> {
                post(scrollCheckRunnable);
            }
        }
        return super.onTouchEvent(ev);
    }
}
