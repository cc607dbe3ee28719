/*
 * A ViewPager whose swiping can be switched off and which, in an optional mode, claims horizontal
 * drags from its parent. swipeEnabled gates both interception and touch handling, while
 * canModifyScroll, the AND of modifyScrollState and a remote flag, picks one of two intercept
 * strategies. Down events record the pointer id and start position that move events then measure
 * from.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.viewpager.widget.ViewPager
import com.torveria.duapp.common.helper.RemoteConfigHelper
import app.display.ScreenUtils
import kotlin.math.abs

open class NestScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    //按下时的x坐标
    private var lastMotionX = 0
    //按下时的y坐标
    private var lastMotionY = 0
    private var activePointerId: Int = -1
    private val touchSlop = ViewConfiguration.get(context).scaledPagingTouchSlop
    /**
     * Read once when the pager is built, defaulting to true, so later config changes don't reach
     * an existing instance.
     */
    private val headerScrollEnabled = RemoteConfigHelper.getBoolean("mall_module", "552_pm_header_scroll", true)
    var modifyScrollState = false
    var swipeEnabled = true

    /**
     * Sets ViewPager's private mFirstLayout field to false after the superclass attach work; if
     * reflection fails, runCatching swallows the error and the field keeps its value.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        runCatching {
            val mFirstLayout = ViewPager::class.java.getDeclaredField("mFirstLayout")
            mFirstLayout.isAccessible = true
            mFirstLayout.set(this, false)
        }
    }

    final override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (!swipeEnabled || ev == null) {
            return false
        }
        val action = ev.actionMasked
        val pointerIndex = ev.actionIndex
        when (action) {
            //单指
            MotionEvent.ACTION_DOWN -> {
                activePointerId = ev.getPointerId(0)
                // Adding 0.5 before truncating rounds a non-negative coordinate to the nearest
                // pixel.
                lastMotionX = (ev.x + 0.5f).toInt()
                lastMotionY = (ev.y + 0.5f).toInt()
                // Asks the parent not to steal the gesture from its very start.
                if (canModifyScroll()) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            //多指
            MotionEvent.ACTION_POINTER_DOWN -> {
                activePointerId = ev.getPointerId(pointerIndex)
                lastMotionX = (ev.getX(pointerIndex) + 0.5f).toInt()
                lastMotionY = (ev.getY(pointerIndex) + 0.5f).toInt()
                if (canModifyScroll()) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            //滑动
            MotionEvent.ACTION_MOVE -> {
                val finalActivePointerId =
                    ev.findPointerIndex(activePointerId)
                // The tracked pointer is absent from this event, so the pager declines to
                // intercept.
                if (finalActivePointerId < 0) {
                    return false
                }
                //获取触摸点x坐标
                val x: Int = (ev.getX(finalActivePointerId) + 0.5f).toInt()
                //获取触摸点y坐标
                val y: Int = (ev.getY(finalActivePointerId) + 0.5f).toInt()
                //获取滑动x轴距离
                val dx = x - lastMotionX
                //获取滑动y轴距离
                val dy = y - lastMotionY
                if (canModifyScroll()) {
                    // dx is measured from the down point, not the previous move: under 5dp of
                    // horizontal travel the parent gets control back and ViewPager decides, beyond
                    // it the pager takes the gesture without consulting ViewPager.
                    if (abs(dx) < ScreenUtils.dpToPx(5)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                        return super.onInterceptTouchEvent(ev)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                        return true
                    }
                } else {
                    //x轴滑动距离大于系统允许滑动最小距离(touchSlop)且不小于y轴滑动距离时才拦截
                    if (abs(dx) > touchSlop && abs(dx) >= abs(dy)) {
                        // Example: dx 20 with dy 30 reads as vertical and stays with the child; dx
                        // 30 with dy 10 and a smaller slop intercepts only if ViewPager also
                        // agrees.
                        if (super.onInterceptTouchEvent(ev)) {
                            return true
                        }
                    }
                    return false
                }
            }
            else -> {
                // Up, cancel and pointer-up release the lock on the parent.
                if (canModifyScroll()) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * With swiping off, touches are not consumed and pass back up to the parent.
     */
    final override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (swipeEnabled) {
            return super.onTouchEvent(ev)
        } else {
            return false
        }
    }

    fun canModifyScroll(): Boolean {
        return modifyScrollState && headerScrollEnabled
    }
}
