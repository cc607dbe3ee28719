/*
 * A RecyclerView that tells registered listeners when a touch has moved beyond the system touch
 * slop from where it started. The down point is stored in view coordinates. Every later move event
 * past the slop on either axis fires all listeners again, before RecyclerView handles that event
 * itself.
 */
package com.torveria.duapp.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import kotlin.math.abs

class TouchRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var downX = 0

    private var downY = 0

    private val touchSlop: Int

    private val listeners = ArrayList<TouchSlopListener>()

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x.toInt()
                downY = event.y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x.toInt()
                val moveY = event.y.toInt()
                // With a slop of 8, down at (100,100) and a move to (105,110) gives a Y distance
                // of 10 > 8, so the listeners fire.
                if (abs(moveX - downX) > touchSlop || abs(moveY - downY) > touchSlop) {
                    listeners.forEach {
                        it.onSlopExceeded()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * onSlopExceeded can be called many times during one gesture, once for each qualifying move
     * event.
     */
    interface TouchSlopListener {
        fun onSlopExceeded()
    }
}
