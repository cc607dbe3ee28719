/*
 * Lets a RecyclerView keep a drag from its parent: it records the down point and, on each move
 * while the list can scroll either way horizontally, asks the parent not to intercept once
 * horizontal travel beats vertical.
 */
package com.torveria.duapp.modules.du_mall_common.widget.rv

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 横向滑动占优时请求父容器不要拦截事件
 */
class FixedHorizontalTouchListener : RecyclerView.OnItemTouchListener{
    var downX = 0f
    var downY = 0f
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                if(rv.canScrollHorizontally(1) || rv.canScrollHorizontally(-1)){
                    if(abs(e.x.toInt() - downX) > abs(e.y.toInt() - downY)){
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
        // Returning false leaves every event to the RecyclerView's own handling.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}
