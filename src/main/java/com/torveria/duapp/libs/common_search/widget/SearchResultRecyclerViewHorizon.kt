/*
 * A RecyclerView that claims touch streams from its parent. A press always blocks parent
 * interception, and during a drag the block stays only while horizontal travel from the press
 * exceeds 15 pixels. Release or cancel lifts it.
 */
package com.torveria.duapp.libs.common_search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SearchResultRecyclerViewHorizon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var downX = 0f

    // Keeps the parent from intercepting horizontal drags
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) return super.dispatchTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Press at x=100: moving to 110 (10) lets the parent intercept, while moving to
                // 120 (20) keeps it blocked. Vertical travel is not checked.
                if (abs(ev.x - downX) > 15) {
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                downX = 0f
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
