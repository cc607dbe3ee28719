/*
 * Derives a scroll state from the owning view's touch and scroll callbacks. Down marks a touch;
 * scroll changes mean TOUCH_SCROLL while touching, else FLING; up, cancel and untouched scrolls
 * start a 50 ms poll that sets IDLE once the position stops changing. Listeners sit in a lazily
 * made copy-on-write list.
 */
package com.torveria.duapp.modules.du_mall_common.widget.scrollview

import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import java.util.concurrent.CopyOnWriteArrayList

internal class ScrollStateViewDelegate(holder: ScrollListenerHolder, private val vertical: Boolean) : ScrollListenerHolder {

    private val listeners = lazy<CopyOnWriteArrayList<ScrollListener>> { CopyOnWriteArrayList() }
    private var isTouching = false
    var scrollState = ScrollState.IDLE
        private set
    private var lastScrollPosition = Int.MAX_VALUE

    /**
     * The holder must itself be a View, or this cast fails at construction.
     */
    private val view: View = holder as View
    // Polls the scroll position until it stops changing, then reports IDLE
    private val idleChecker: Runnable = object : Runnable {
        override fun run() {
            // E.g. a fling at scrollY 400 still at 400 50 ms later, with no finger down, becomes
            // IDLE.
            if (!isTouching && scrollPosition == lastScrollPosition) {
                setScrollState(ScrollState.IDLE)
                view.removeCallbacks(this)
            } else {
                lastScrollPosition = scrollPosition
                view.removeCallbacks(this)
                view.postOnAnimationDelayed(this, 50L)
            }
        }
    }

    init {
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                view.removeOnAttachStateChangeListener(this)
                view.removeCallbacks(idleChecker)
            }
        })
        if (!ViewCompat.isAttachedToWindow(view)) {
            view.removeCallbacks(idleChecker)
        }
    }

    fun dispatchScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int) {
        if (isTouching) {
            setScrollState(ScrollState.TOUCH_SCROLL)
        } else {
            setScrollState(ScrollState.FLING)
            // Each scroll change pushes the poll back.
            view.removeCallbacks(idleChecker)
            view.postOnAnimationDelayed(idleChecker, 50L)
        }
        listeners.value.forEach { it.onScrollChanged(l, t, oldL, oldT) }
    }

    override fun addScrollListener(listener: ScrollListener) {
        if (!listeners.value.contains(listener)) {
            listeners.value.add(listener)
        }
    }

    private val scrollPosition: Int
        get() = if (vertical) view.scrollY else view.scrollX

    private fun setScrollState(newState: ScrollState) {
        val oldState = scrollState
        // Repeated states are dropped so listeners see only transitions.
        if (oldState == newState) return
        scrollState = newState
        listeners.value.forEach { it.onScrollStateChanged(oldState, newState) }
    }

    fun onInterceptTouchEvent(ev: MotionEvent?) {
        // Only down sets the touch flag; other intercepted events get onTouchEvent's up/cancel
        // handling.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            isTouching = true
        } else onTouchEvent(ev)
    }

    fun onTouchEvent(ev: MotionEvent?) {
        ev ?: return
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL) {
            // Recording the position now lets the first poll report IDLE at once if no fling
            // followed.
            lastScrollPosition = scrollPosition
            isTouching = false
            view.removeCallbacks(idleChecker)
            view.postOnAnimationDelayed(idleChecker, 50L)
        }
    }
}
