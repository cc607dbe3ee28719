package com.torveria.duapp.libs.seller_homes.common.exposure

import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** The child-bound hook that leaves the bound as it is (ExposureTask then skips the clipping). */
val DEFAULT_CHILD_BOUND: (View, Rect, Rect) -> Unit = { _, _, _ -> }

/**
 * Exposure of one bound view (ExposureBinder): while enabled and its owner is resumed, ExposureTask
 * measures how much of the view shows inside the container and hands the newly exposed keys to
 * [onExposure] (and every visible key to [exposureAllCallback]). Passes run on the main thread.
 */
class MallExposureDelegate<T : Any>(
    @JvmField val binder: ExposureBinder,
    @JvmField val lifecycleOwner: LifecycleOwner
) {
    @JvmField var exposureTracker: Any? = null
    @JvmField var exposureKey: String? = null
    @JvmField var debug = false

    /** True once the lifecycle observer is attached (exposure enabled). */
    @JvmField var started = false
    @JvmField var enabled = true
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val lifecycleObserver = ExposureLifecycleObserver(this)
    @JvmField val exposureRunnable: Runnable = ExposureTask(this)
    @JvmField var state: ExposureState = ExposureState.Idle.INSTANCE

    /** Set to report every visible key again on the next pass. */
    @JvmField var clearPending = false
    @JvmField val exposedList = ArrayList<Any>()
    @JvmField val pendingList = ArrayList<Any>()
    /** Share of the view's area that keeps it pending; negative turns pending off. */
    @JvmField var threshold = -1f

    @JvmField var onExposure: (List<Any>) -> Unit = {}
    @JvmField var exposureAllCallback: (List<Any>) -> Unit = {}
    @JvmField var resetCallback: () -> Unit = {}
    @JvmField var topOffset: (Int) -> Int = { it }
    @JvmField var bottomOffset: (Int) -> Int = { it }
    @JvmField var leftOffset: (Int) -> Int = { it }
    @JvmField var rightOffset: (Int) -> Int = { it }
    @JvmField var childBoundFilter: (View, Rect, Rect) -> Unit = DEFAULT_CHILD_BOUND

    @JvmField val visibleRect = Rect()
    @JvmField val tempRect = Rect()
    @JvmField val childBound = Rect()
    @JvmField val intersectRect = Rect()
    @JvmField val offset = Point()

    val isDestroyed: Boolean get() = lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED
    val isAttached: Boolean get() = started
    val traceEnabled: Boolean get() = debug
    val tag: String get() = exposureKey ?: "ExposureBinder"

    fun containsItem(list: List<Any>, item: Any): Boolean = list.any { binder.isSameKey(it, item) }

    /**
     * Enabling attaches the lifecycle observer the first time and posts a pass; disabling drops a
     * pass still waiting.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (!enabled) {
            handler.removeCallbacks(exposureRunnable)
            return
        }
        if (!started && !isDestroyed) {
            started = true
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        }
        updateState(ExposureState.Resumed.INSTANCE)
    }

    /** Takes a lifecycle event and runs a pass for it, replacing one still waiting. */
    fun updateState(newState: ExposureState) {
        if (!enabled || !started || isDestroyed) {
            return
        }
        state = newState
        handler.removeCallbacks(exposureRunnable)
        handler.post(exposureRunnable)
    }
}
