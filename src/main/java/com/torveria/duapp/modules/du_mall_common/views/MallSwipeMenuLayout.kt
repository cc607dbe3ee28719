package com.torveria.duapp.modules.du_mall_common.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A row whose first child is the content and whose second child is a menu behind its right edge:
 * dragging the content left reveals the menu (it stays open past half the menu's width), and
 * [close] slides it back.
 */
class MallSwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var startScroll = 0
    private var dragging = false
    private var animator: ValueAnimator? = null

    private val menuWidth: Int
        get() = if (childCount > 1) getChildAt(1).measuredWidth else 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The menu sits just outside the right edge, so scrolling by its width shows it.
        if (childCount > 1) {
            val menu = getChildAt(1)
            val contentRight = right - left - paddingRight
            menu.layout(contentRight, menu.top, contentRight + menu.measuredWidth, menu.bottom)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                animator?.cancel()
                downX = ev.x
                startScroll = scrollX
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                val target = (startScroll + (downX - event.x)).toInt().coerceIn(0, menuWidth)
                scrollTo(target, 0)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (scrollX > menuWidth / 2) open() else close()
            }
        }
        return true
    }

    /** Slides the menu fully into view. */
    fun open() = smoothScrollTo(menuWidth)

    /** Slides the content back over the menu. */
    fun close() = smoothScrollTo(0)

    private fun smoothScrollTo(target: Int) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(scrollX, target).apply {
            duration = 200L
            addUpdateListener { scrollTo(it.animatedValue as Int, 0) }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        scrollTo(0, 0)
    }
}
