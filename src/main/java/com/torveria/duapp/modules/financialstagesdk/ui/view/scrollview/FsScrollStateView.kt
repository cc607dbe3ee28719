/*
 * Vertical counterpart of the horizontal state view, built on NestedScrollView. The same touch and
 * scroll callbacks go to an FsScrollStateViewDelegate, which turns them into IDLE, TOUCH_SCROLL
 * and FLING changes for its registered listeners.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class FsScrollStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr), ScrollEventListener {

    /**
     * true makes the delegate poll scrollY when it checks whether scrolling has stopped.
     */
    val delegate: FsScrollStateViewDelegate = FsScrollStateViewDelegate(this, true)

    override fun onScrollEvent(adapter: ScrollStateListenerAdapter) {
        delegate.onScrollEvent(adapter)
    }

    val scrollState: ScrollState
        get() = delegate.scrollState

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        delegate.onInterceptTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Every offset change feeds the delegate's state decision, whether it comes from a drag or a
     * fling.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        delegate.handleScrollChanged(l, t, oldl, oldt)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        delegate.onTouchEvent(ev)
        return super.onTouchEvent(ev)
    }
}
