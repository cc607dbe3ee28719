/*
 * A NestedScrollView reporting the same scroll states as the horizontal variant: scroll changes
 * and touch events go to a delegate built with true, so it polls scrollY, before the normal
 * handling runs. Listeners added here live in that delegate and hear raw offsets and state
 * changes.
 */
package com.torveria.duapp.modules.du_mall_common.widget.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class ScrollStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr), ScrollListenerHolder {

    private val scrollDelegate = ScrollStateViewDelegate(this, true)

    final override fun addScrollListener(listener: ScrollListener) {
        scrollDelegate.addScrollListener(listener)
    }

    val scrollState: ScrollState
        get() = scrollDelegate.scrollState

    final override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        scrollDelegate.onInterceptTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    final override fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) {
        super.onScrollChanged(l, t, oldL, oldT)
        scrollDelegate.dispatchScrollChanged(l, t, oldL,oldT)
    }

    final override fun onTouchEvent(ev: MotionEvent): Boolean {
        scrollDelegate.onTouchEvent(ev)
        return super.onTouchEvent(ev)
    }
}
