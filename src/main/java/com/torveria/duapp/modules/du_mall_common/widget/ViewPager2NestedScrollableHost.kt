/*
 * FrameLayout wrapper that lets its first child scroll inside an ancestor ViewPager2 without the
 * pager taking the gesture. On each intercepted event it finds the nearest ViewPager2 above it and
 * checks whether the child can scroll along the pager's orientation. On down it stops ancestors
 * from intercepting. On a move past the touch slop, it releases the gesture when the drag runs
 * across the pager's axis or the child cannot scroll that way.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

class ViewPager2NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val touchSlop: Int
    private var lastTouchX : Float = 0f
    private var lastTouchY : Float = 0f

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null


    init {
        val configuration = ViewConfiguration.get(getContext())
        touchSlop = configuration.scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val parentViewPager = parentViewPager ?: return super.onInterceptTouchEvent(ev)
        val orientation = parentViewPager.orientation
        val canChildScrollBackWard = canScroll(-1f,orientation)
        val canChildScrollForward = canScroll(1f,orientation)
        // A child that cannot scroll either way along the pager's axis leaves the gesture entirely
        // to the pager.
        if(!canChildScrollBackWard && !canChildScrollForward) {
            return super.onInterceptTouchEvent(ev)
        }
        if(ev.action == MotionEvent.ACTION_DOWN) {
            lastTouchX = ev.x
            lastTouchY = ev.y
            parent.requestDisallowInterceptTouchEvent(true)
        } else if(ev.action == MotionEvent.ACTION_MOVE) {
            // lastTouchX and lastTouchY are set only on down, so deltas are measured from the down
            // point. Movement along the pager's axis is halved: for a horizontal pager, dx 40 and
            // dy 30 become 20 and 30, which counts as a cross-axis drag and is released to
            // ancestors.
            val x = ev.x - lastTouchX
            val y = ev.y - lastTouchY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            val scaleX = abs(x) * (if(isVpHorizontal) .5f else 1f)
            val scaleY = abs(y) * (if(isVpHorizontal) 1f else .5f)

            if(scaleX > touchSlop || scaleY > touchSlop) {
                if(isVpHorizontal == (scaleY > scaleX)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    if(canScroll(if(isVpHorizontal) x else y,orientation)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }

            }

        }
        return super.onInterceptTouchEvent(ev)
    }

    fun canScroll(delta: Float, orientation: Int): Boolean {
        // delta is a finger movement, so the scroll direction takes the opposite sign: dragging
        // right asks whether the content can scroll toward -1, and a zero delta becomes direction
        // 0.
        val direction = -delta.sign.toInt()
        return when(orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> {
                throw IllegalArgumentException("illegal")
            }

        }
    }

    /**
     * Walks up through View parents only, so reaching a non-View parent without finding a
     * ViewPager2 yields null.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v : View? = parent as? View
            while (v != null && v !is ViewPager2) {
               v = v.parent as? View
            }
            return v as? ViewPager2
        }
}
