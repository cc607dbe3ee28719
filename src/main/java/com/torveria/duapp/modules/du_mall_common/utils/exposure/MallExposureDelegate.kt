package com.torveria.duapp.modules.du_mall_common.utils.exposure

import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * These are shared defaults: a zero offset and a child-bound hook that ignores its arguments.
 */
val NONE_OFFSET: () -> Int = { 0 }
val DEFAULT_CHILD_BOUND: (View, View, Rect) -> Unit = { _, _, _ -> }

/**
 * Runs the exposure passes of one ExposureTarget: it listens to the owner's lifecycle once it is
 * resumed from suspension, takes the target's events (scroll, data change, resume) and posts an
 * ExposureTask on the main thread, which reports the items that became visible to exposureCallback.
 */
class MallExposureDelegate<T : Any>(
    @JvmField val target: ExposureTarget<T>,
    @JvmField val lifecycleOwner: LifecycleOwner
) {
    val owner: LifecycleOwner get() = lifecycleOwner

    @JvmField var trackingKey: String? = null
    @JvmField var debug: Boolean = false

    /** True once the lifecycle observer and the target's listeners are attached. */
    @JvmField var observing: Boolean = false
    @JvmField val lifecycleObserver = ExposureLifecycleObserver(this)
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val exposeRunnable: Runnable = ExposureTask(this)

    var isEnabled = true
        private set
    /** A new helper stays suspended until its owner calls setSuspended(false). */
    var isSuspended = true
        private set
    var isStopExposure = false
    val isAttached: Boolean get() = observing
    val traceEnabled: Boolean get() = debug
    val tag: String get() = trackingKey ?: target.javaClass.simpleName

    /** The last event taken; the task sets it back to NoneEvent after a pass. */
    var state: ExposureStates = ExposureStates.NoneEvent.INSTANCE
    /** Delay of the passes that scroll and data events post; forced events run at once. */
    var exposureDelay: Long = 0L
    /** Share of a child's area that keeps it as pending; negative turns pending off. */
    var threshold: Float = -1f
    /** Set to report every visible item again on the next pass. */
    var needsReset = false

    var exposureCallback: (List<T>) -> Unit = MallExactExposureCallback()
    var exposureAllCallback: (List<T>) -> Unit = MallExactExposureAllCallback()
    var resetCallback: () -> Unit = MallExactResetCallback()
    var topOffset: () -> Int = MallExactOffsetTop()
    var bottomOffset: () -> Int = MallExactOffsetBottom()
    var leftOffset: () -> Int = NONE_OFFSET
    var rightOffset: () -> Int = NONE_OFFSET
    var childBoundFunc: (View, View, Rect) -> Unit = DEFAULT_CHILD_BOUND

    val exposedItems = ArrayList<T>()
    val pendingItems = ArrayList<T>()
    val visibleCache = VisibleCache<T>()
    val parentRect = Rect()
    val childRect = Rect()
    val childBounds = Rect()
    val intersectRect = Rect()
    val offset = Point()

    class VisibleCache<T> {
        val items = ArrayList<T>()
    }

    fun setTrackingKey(key: String, debug: Boolean) {
        this.trackingKey = key
        this.debug = debug
    }

    fun isDestroyed(): Boolean = lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
        if (!enabled) {
            handler.removeCallbacks(exposeRunnable)
        }
    }

    /**
     * Lifting the suspension attaches the lifecycle observer and the target's listeners the first
     * time, then posts a pass; suspending drops a pending pass.
     */
    fun setSuspended(suspended: Boolean) {
        isSuspended = suspended
        if (suspended) {
            handler.removeCallbacks(exposeRunnable)
            return
        }
        if (!observing && !isDestroyed()) {
            observing = true
            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
            target.setupListeners()
        }
        dispatchEvent(ExposureStates.DefaultEvent.INSTANCE)
    }

    fun containsSameItem(list: List<T>, item: T): Boolean = list.any { target.isSameItem(it, item) }

    /**
     * Takes an event of the target: a forced one runs a pass at once, the others after
     * exposureDelay, each replacing a pass still waiting.
     */
    fun dispatchEvent(event: ExposureStates) {
        if (!isEnabled || isSuspended || !observing || isDestroyed()) {
            return
        }
        state = event
        handler.removeCallbacks(exposeRunnable)
        if (event.isForced || exposureDelay <= 0L) {
            handler.post(exposeRunnable)
        } else {
            handler.postDelayed(exposeRunnable, exposureDelay)
        }
    }
}
