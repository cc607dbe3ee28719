/*
 * Keeps a touch that moved from counting as a tap on a child. The down position is stored, and the
 * final ACTION_UP is intercepted if the finger travelled more than 6 pixels on either axis.
 */
package com.torveria.duapp.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

open class FilterClickRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var downX = 0f
    private var downY = 0f

    final override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                downX = event.x
                downY = event.y
            } else {
                if (event.action == MotionEvent.ACTION_UP) {
                    // Intercepting gives the child ACTION_CANCEL instead of ACTION_UP. For
                    // example, down at x 10 and up at x 17 is 7 > 6.
                    if (abs(event.x - downX) > 6 || abs(event.y - downY) > 6) {
                        return true
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(event)
    }
}
