/*
 * Keeps a scrolling parent from taking this list's drag. On touch down it asks the parent not to
 * intercept when needNestedScroll is set. On each move it compares the step with orientation, and
 * it hands the gesture back to the parent when the drag runs across the list or the list can't
 * scroll further that way. On up it releases the parent again.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class InterceptEventRecyclerView @JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    RecyclerView(context, attrs, defStyleAttr) {

    var orientation = 0
    var needNestedScroll = true
    // downX and downY are overwritten after every event, so each move delta is measured from the
    // previous event rather than from the down point.
    var downX = 0
    var downY = 0

    // Keeps the parent from intercepting while the drag follows this list's orientation
    // and the list can still scroll that way.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> if (needNestedScroll) {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = x - downX
                val deltaY = y - downY
                if (orientation == HORIZONTAL) {
                    if (abs(deltaY) > abs(deltaX)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(canScrollHorizontally(-deltaX))
                    }
                } else {
                    if (abs(deltaX) > abs(deltaY)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(canScrollVertically(-deltaY))
                    }
                }
            }
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
        }
        downX = x
        downY = y
        return super.dispatchTouchEvent(ev)
    }
}
