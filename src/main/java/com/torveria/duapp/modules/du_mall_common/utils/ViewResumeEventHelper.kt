package com.torveria.duapp.modules.du_mall_common.utils

import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.log2.AppLogger
import app.debug.EnvFlags

/**
 * Calls the resume callback once the view is attached to a window and the lifecycle owner
 * is at least resumed, and the pause callback once one of these conditions no longer holds.
 */
class ViewResumeEventHelper @JvmOverloads constructor(
    view: View? = null,
    lifecycleOwner: LifecycleOwner? = null,
    private val pauseDelay: Long = 300,
    private val tag: String = ""
) : LifecycleEventObserver, View.OnAttachStateChangeListener {

    companion object {
        private const val ATTACH_TO_WINDOW = "attach_to_window"
        private const val LIFECYCLE_TO_RESUME = "lifecycle_to_resume"
        private val DEBUG = EnvFlags.isDebug
    }

    var onResumeCallback: (() -> Unit)? = null
    var onPauseCallback: (() -> Unit)? = null

    /**
     * Count of tracked events whose state is true. Resume needs it to equal expectedEventCount.
     */
    private var readyEventCount = 0

    /**
     * True from a delivered resume callback until the next pause callback, so the two callbacks
     * always alternate.
     */
    private var callbackArmed: Boolean = false
    private var resumeScheduled = false
    private var pauseScheduled = false

    /**
     * Uses the same delay as pause (300 ms by default), so a detach and reattach within that time
     * fires neither callback.
     */
    private val resumeDelay = pauseDelay

    private val minState = Lifecycle.State.RESUMED

    /**
     * A present key means the event is tracked. Its value stays null until the first state
     * arrives.
     */
    @JvmField
    internal val eventStates = ArrayMap<String, Boolean?>()

    @JvmField
    internal var expectedEventCount = 0

    private val handler = Handler(Looper.getMainLooper())

    private var destroyed = false

    private val resumeRunnable = Runnable {
        resumeScheduled = false
        pauseScheduled = false
        onResume()
    }

    private val pauseRunnable = Runnable {
        resumeScheduled = false
        pauseScheduled = false
        onPause()
    }

    init {
        if (view == null && lifecycleOwner == null) {
            throw IllegalArgumentException("ViewResumeEventHelper $tag view and lifecycleOwner can not both be null")
        }
        var isViewAttached: Boolean? = null
        if (view != null) {
            isViewAttached = view.isAttachedToWindow
            expectedEventCount++
            eventStates[ATTACH_TO_WINDOW] = null
            // Records the current attach state before listening, so a view that is already
            // attached counts as ready.
            dispatchResumeEvent(ATTACH_TO_WINDOW, isViewAttached)
            view.addOnAttachStateChangeListener(this)
        }
        if (lifecycleOwner != null) {
            expectedEventCount++
            eventStates[LIFECYCLE_TO_RESUME] = null
            // Starts as not ready. addObserver then replays events up to the current state, which
            // marks it ready if the owner is already resumed.
            dispatchResumeEvent(LIFECYCLE_TO_RESUME, false)
            lifecycleOwner.lifecycle.addObserver(this)
        } else {
            view?.let {
                OneShotPreDrawListener.add(
                    it, ViewResumeRunnable(view, this)
                )
            }
        }
    }

    /**
     * Records the new state of an event and schedules resume when all events are ready,
     * or pause when one of them is no longer ready.
     */
    fun dispatchResumeEvent(event: String, eventState: Boolean) {
        if (!eventStates.containsKey(event)) {
            throw IllegalArgumentException(
                "$tag illegal argument event: $event, Please use addAndGetResumeEvent result"
            )
        }
        if (destroyed) {
            if (DEBUG) {
                AppLogger.warn("ViewResumeEventHelper $tag dispatchResumeEvent $event $eventState, but isDestroyed")
            }
            return
        }
        val lastEventState = eventStates[event]

        // A repeated state is ignored, so the ready count is never changed twice.
        if (lastEventState == eventState) return

        eventStates[event] = eventState
        if (eventState) {
            // Going from null to true also counts. Going from null to false removes nothing.
            if (lastEventState != true) {
                readyEventCount++
            }
            // When every event is ready, any pending pause is cancelled. If the callback is still
            // armed, no new resume follows.
            if (readyEventCount == expectedEventCount) {
                cancelPendingCallbacks()
                if (callbackArmed) return
                // A zero or negative delay runs resume at once, on the calling thread.
                if (resumeDelay <= 0) {
                    resumeRunnable.run()
                } else {
                    resumeScheduled = true
                    handler.postDelayed(resumeRunnable, resumeDelay)
                }
            }
        } else {
            if (lastEventState == true) {
                readyEventCount--
            }
            // Only the first event to stop being ready schedules a pause. For example, with 2
            // tracked events both ready, one turning false gives 1 == 2 - 1.
            if (readyEventCount == expectedEventCount - 1) {
                cancelPendingCallbacks()
                if (!callbackArmed) return
                pauseScheduled = true
                handler.postDelayed(pauseRunnable, pauseDelay)
            }
        }
    }

    private fun cancelPendingCallbacks() {
        if (resumeScheduled) {
            resumeScheduled = false
            handler.removeCallbacks(resumeRunnable)
        }
        if (pauseScheduled) {
            pauseScheduled = false
            handler.removeCallbacks(pauseRunnable)
        }
    }

    private fun onResume() {
        if (callbackArmed) {
            if (DEBUG) {
                AppLogger.warn("ViewResumeEventHelper $tag onResume, but callbackArmedd")
            }
            return
        }
        callbackArmed = true
        onResumeCallback?.invoke()
    }

    private fun onPause() {
        if (!callbackArmed) {
            if (DEBUG) {
                AppLogger.warn("ViewResumeEventHelper $tag onPause, but callbackArmedd not triggered")
            }
            return
        }
        callbackArmed = false
        onPauseCallback?.invoke()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // After destroy, all later dispatches are ignored. An armed callback gets its pause at
        // once, with no delay.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroyed = true
            cancelPendingCallbacks()
            if (callbackArmed) {
                pauseRunnable.run()
            }
        } else if (source.lifecycle.currentState.isAtLeast(minState)) {
            dispatchResumeEvent(LIFECYCLE_TO_RESUME, true)
        } else {
            dispatchResumeEvent(LIFECYCLE_TO_RESUME, false)
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        dispatchResumeEvent(ATTACH_TO_WINDOW, true)
    }

    override fun onViewDetachedFromWindow(v: View) {
        dispatchResumeEvent(ATTACH_TO_WINDOW, false)
    }
}
