/*
 * Decides during a gesture whether the parent may take the touch away from this RecyclerView. On
 * ACTION_DOWN the parent is always told not to intercept. On each move the absolute distances on
 * both axes are added up, and the parent is kept out while horizontal travel is at least the
 * vertical travel. Screen (raw) coordinates are used, so the view's own movement does not skew the
 * totals.
 */
package com.torveria.duapp.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class HorizontalRecyclerView : RecyclerView {
    private var totalDeltaX = 0
    private var totalDeltaY = 0
    private var lastRawX = 0
    private var lastRawY = 0

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                totalDeltaX = 0
                totalDeltaY = 0
                lastRawX = x
                lastRawY = y
                // 请求父控件不要拦截事件
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // The totals hold the whole path, not the net offset. Moves of (5,2) then (3,4)
                // give X 8 and Y 6, so the parent stays blocked; a tie also keeps it blocked.
                totalDeltaX += Math.abs(x - lastRawX)
                totalDeltaY += Math.abs(y - lastRawY)
                if (totalDeltaX >= totalDeltaY) {
                    // 请求父控件不要拦截事件
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    // 允许父控件拦截事件
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                lastRawX = x
                lastRawY = y
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
