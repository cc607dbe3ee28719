/*
 * A RecyclerView that tracks one pointer and its last position, and on each move before dragging
 * starts decides again whether to take over the gesture. It intercepts only after the finger
 * passes the touch slop mostly along an axis the layout manager can scroll, so cross-axis gestures
 * stay with the parent. Once dragging has started, and for every other action, the base class
 * decides. setScrollingTouchSlop keeps the local slop matched to the one set on the base class.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HorizonFixRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var mLastX = 0
    private var mLastY = 0
    private var mScrollPointerId = -1
    private var mTouchSlop: Int = 0

    init {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val action = e.actionMasked
        val actionIndex = e.actionIndex

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                mScrollPointerId = e.getPointerId(0)
                // Adding 0.5 before toInt rounds a non-negative coordinate to the nearest pixel;
                // for example, 12.6 becomes 13.
                mLastX = (e.x + 0.5f).toInt()
                mLastY = (e.y + 0.5f).toInt()
                return super.onInterceptTouchEvent(e)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // A newly pressed finger becomes the tracked pointer, and its position becomes the
                // new baseline.
                mScrollPointerId = e.getPointerId(actionIndex)
                mLastX = (e.getX(actionIndex) + 0.5f).toInt()
                mLastY = (e.getY(actionIndex) + 0.5f).toInt()
                return super.onInterceptTouchEvent(e)
            }

            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(mScrollPointerId)
                // The tracked pointer is missing from this event, so the gesture is not
                // intercepted.
                if (index < 0) {
                    return false
                }

                val nav = layoutManager ?: return false
                val x = (e.getX(index) + 0.5f).toInt()
                val y = (e.getY(index) + 0.5f).toInt()
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    val dx = x - mLastX
                    val dy = y - mLastY
                    val canScrollHorizontally = nav.canScrollHorizontally()
                    val canScrollVertically = nav.canScrollVertically()
                    // A horizontal start needs |dx| over the slop and, unless vertical scrolling
                    // is also possible, |dx|·1.5 ≥ |dy|. For example, with horizontal scrolling
                    // only and slop 8, dx 20 and dy 15 pass (30 ≥ 15), while dx 10 and dy 20 fail
                    // (15 < 20) and the gesture is left to the parent.
                    val startScrollH = (canScrollHorizontally && abs(dx) > mTouchSlop
                            && (abs(dx) * 1.5 >= abs(dy) || canScrollVertically))
                    val startScroll = startScrollH ||
                            (canScrollVertically && abs(dy) > mTouchSlop
                                    && (abs(dy) * 1.5 >= abs(dx) || canScrollHorizontally))
                    // Short-circuits: super sees this move only when a start condition holds.
                    return (startScroll && super.onInterceptTouchEvent(e))
                }
                return super.onInterceptTouchEvent(e)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When the tracked pointer lifts, another remaining pointer becomes the tracked one.
                if (e.getPointerId(actionIndex) == mScrollPointerId) {
                    // POINTER_UP means at least two pointers are down, so index 0 or 1 names a
                    // remaining pointer.
                    val newIndex = if (actionIndex == 0) 1 else 0
                    mScrollPointerId = e.getPointerId(newIndex)
                    mLastX = (e.getX(newIndex) + 0.5f).toInt()
                    mLastY = (e.getY(newIndex) + 0.5f).toInt()
                }
                return super.onInterceptTouchEvent(e)
            }
            else -> {
                return super.onInterceptTouchEvent(e)
            }

        }
    }

    override fun setScrollingTouchSlop(slopConstant: Int) {
        super.setScrollingTouchSlop(slopConstant)
        val vc = ViewConfiguration.get(context)
        when (slopConstant) {
            // Other slop constants leave mTouchSlop unchanged.
            TOUCH_SLOP_PAGING -> mTouchSlop = vc.scaledPagingTouchSlop
            TOUCH_SLOP_DEFAULT -> mTouchSlop = vc.scaledTouchSlop
            else -> {
            }
        }
    }

}
