/*
 * Turns the raw callbacks of a host scroll view into a three-state scroll phase and tells
 * listeners each time the phase changes. The host forwards intercept, touch and scroll-changed
 * events. DOWN marks a drag, and UP or CANCEL ends it and schedules a check. Any scroll while not
 * touching counts as FLING. The check runnable then polls the offset every 50 ms and reports IDLE
 * only once the offset stops moving.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.scrollview

import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import java.util.concurrent.CopyOnWriteArrayList

/**
 * scrollView is cast to View, so it must also be a View. vertical picks scrollY over scrollX.
 */
class FsScrollStateViewDelegate(scrollView: ScrollEventListener, private val vertical: Boolean) :
    ScrollEventListener {

    var touching = false
    private val listeners: Lazy<CopyOnWriteArrayList<ScrollStateListener>> =
        lazy { CopyOnWriteArrayList<ScrollStateListener>() }
    /**
     * Offset seen at the last check. Starting at Int.MAX_VALUE makes the first check after a fling
     * almost always see movement and poll again.
     */
    var lastScrollPosition: Int = Int.MAX_VALUE
    var scrollState: ScrollState = ScrollState.IDLE
        private set

    val view: View = scrollView as View
    private val scrollChecker =
        ScrollCheckRunnable()

    init {
        view.addOnAttachStateChangeListener(AttachStateListener(view, this));
        if (!ViewCompat.isAttachedToWindow(view)) {
            view.removeCallbacks(scrollChecker)
        }
    }

    override fun onScrollEvent(adapter: ScrollStateListenerAdapter) {
        // Duplicate registrations are skipped, so an adapter is notified once per change.
        if (!listeners.value.contains(adapter)) {
            listeners.value.add(adapter)
        }
    }


    fun handleScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        if (touching) {
            updateScrollState(ScrollState.TOUCH_SCROLL)
        } else {
            // Removing before posting keeps at most one check pending, so a stream of scroll
            // events keeps pushing the check 50 ms later.
            updateScrollState(ScrollState.FLING)
            view.removeCallbacks(scrollChecker)
            view.postOnAnimationDelayed(scrollChecker, 50)
        }
    }

    fun getCurrentScrollPosition(): Int {
        val x = view.scrollX
        val y = view.scrollY
        return if (vertical) {
            y
        } else {
            x
        }
    }

    fun updateScrollState(e: ScrollState) {
        val oldState = scrollState
        // Repeated calls with the same state notify nobody; listeners get the old and new state
        // only on a real change.
        if (oldState != e) {
            scrollState = e
            for (listener in listeners.value) {
                listener.onScrollStateChanged(oldState, e)
            }
        }
    }

    fun onInterceptTouchEvent(ev: MotionEvent?) {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                touching = true
            }
            // UP or CANCEL seen here is handled as in onTouchEvent, so the drag ends even when a
            // child consumes the gesture; the remove-then-post keeps a double call from queuing
            // two checks.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onTouchEvent(ev)
        }
    }


    fun onTouchEvent(ev: MotionEvent?) {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    lastScrollPosition = getCurrentScrollPosition()
                    touching = false
                    view.removeCallbacks(scrollChecker)
                    view.postOnAnimationDelayed(scrollChecker, 50)
                }
            }
        }
    }

    private class AttachStateListener(private val attachedView: View, private val delegate: FsScrollStateViewDelegate) : View.OnAttachStateChangeListener {

        override fun onViewAttachedToWindow(v: View) {
        }

        override fun onViewDetachedFromWindow(v: View) {
            attachedView.removeOnAttachStateChangeListener(this)
            delegate.view.removeCallbacks(delegate.scrollChecker)
        }
    }

    /**
     * Re-checks the scroll position every 50ms and switches to IDLE once it stops changing.
     */
    private inner class ScrollCheckRunnable() : Runnable {
        override fun run() {
            val touching = touching
            val nextPos: Int = getCurrentScrollPosition()
            // Example: after UP at 300, a check reading 340 stores 340 and polls again. The next
            // reading of 340 matches, so the state becomes IDLE.
            if (touching || nextPos != lastScrollPosition) {
                lastScrollPosition = nextPos
                view.removeCallbacks(this)
                view.postOnAnimationDelayed(this, 50)
            } else {
                updateScrollState(ScrollState.IDLE)
                view.removeCallbacks(this)
            }
        }
    }
}
