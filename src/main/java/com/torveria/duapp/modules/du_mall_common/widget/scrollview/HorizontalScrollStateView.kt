/*
 * A HorizontalScrollView that passes scroll changes and touch events to a delegate which tracks
 * idle, touch-scroll and fling states and notifies listeners. With needInterceptEvent set, it also
 * steers the parent: blocked on down, kept blocked while a move is more than twice as horizontal
 * as vertical, released otherwise and on up or cancel. The overrides are final so subclasses
 * cannot skip the delegate calls.
 */
package com.torveria.duapp.modules.du_mall_common.widget.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import kotlin.math.abs

open class HorizontalScrollStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), ScrollListenerHolder {

    /**
     * false makes the delegate read scrollX as the position.
     */
    private val scrollDelegate = ScrollStateViewDelegate(this, false)

    final override fun addScrollListener(listener: ScrollListener) {
        scrollDelegate.addScrollListener(listener)
    }

    val scrollState: ScrollState
        get() = scrollDelegate.scrollState

    final override fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) {
        super.onScrollChanged(l, t, oldL, oldT)
        scrollDelegate.dispatchScrollChanged(l, t, oldL,oldT)
    }

    final override fun onTouchEvent(ev: MotionEvent?): Boolean {
        scrollDelegate.onTouchEvent(ev)
        return super.onTouchEvent(ev)
    }

    var needInterceptEvent: Boolean = false

    private var downX = 0f
    private var downY = 0f

    final override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // The delegate sees each intercepted event whether or not needInterceptEvent is set, so it
        // always learns when a touch starts.
        scrollDelegate.onInterceptTouchEvent(event)
        return if (needInterceptEvent) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    //请求所有父容器及祖宗容器不要拦截事件
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val moveX = event.x - downX

                    // E.g. 30 px across and 10 down keeps the gesture (30 > 20); 30 across and 20
                    // down hands it back.
                    if (abs(moveX) > abs(event.y - downY) * 2) {
                        //请求所有父容器及祖宗容器不要拦截事件
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        //请求父容器或者祖宗容器拦截事件
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    //请求父容器或者祖宗容器拦截事件
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            super.onInterceptTouchEvent(event)
        } else {
            super.onInterceptTouchEvent(event)
        }
    }

}
