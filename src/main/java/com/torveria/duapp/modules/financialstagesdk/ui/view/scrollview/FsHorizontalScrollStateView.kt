/*
 * Horizontal scroll view that tracks whether it is idle, being dragged or flinging. It passes its
 * intercept, touch and scroll-changed callbacks to an FsScrollStateViewDelegate built for the x
 * axis, which holds the state and notifies the listeners registered through onScrollEvent.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class FsHorizontalScrollStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr), ScrollEventListener {

    /**
     * false makes the delegate poll scrollX when it checks whether scrolling has stopped.
     */
    val delegate: FsScrollStateViewDelegate = FsScrollStateViewDelegate(this, false)

    override fun onScrollEvent(adapter: ScrollStateListenerAdapter) {
        delegate.onScrollEvent(adapter)
    }

    val scrollState: ScrollState
        get() = delegate.scrollState

    /**
     * The delegate sees DOWN here, before a child may take the gesture, and that is what sets
     * touching.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        delegate.onInterceptTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        delegate.handleScrollChanged(l, t, oldl, oldt)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        delegate.onTouchEvent(ev)
        return super.onTouchEvent(ev)
    }
}
