package com.torveria.duapp.modules.financialstagesdk.utils.exposure

import android.graphics.Rect
import android.view.View
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

// 默认不做偏移
val NONE_OFFSET: () -> Int = { 0 }

// 默认不调整子 View 的边界
val DEFAULT_CHILD_BOUND: (View, View, Rect) -> Unit = { _, _, _ -> }

/**
 * Runs the exposure passes of one ExposureAdapter: each state change that leaves the owner resumed
 * or the content visible posts an ExposureRunnable, which reports the items newly in view through
 * callback and all items in view through exposureAllCallback. The rects and the offset are reused
 * by every pass.
 */
class FsExposureDelegate<T>(
    val adapter: ExposureAdapter<T>,
    val owner: LifecycleOwner
) {
    @JvmField
    var logEnabled: Boolean = false

    @JvmField
    var logTag: String = "FsExposureDelegate"

    val tag: String
        get() = logTag

    var traceEnabled: Boolean = false

    val isDestroyed: Boolean
        get() = owner.lifecycle.currentState == Lifecycle.State.DESTROYED

    val isAttached: Boolean
        get() = adapter.rootView.isAttachedToWindow

    /** Set to report every visible item again on the next pass. */
    var resetRequested: Boolean = false

    /** Items reported so far, compared with the adapter's areItemsSame. */
    val exposedItems: MutableList<Any> = mutableListOf()

    /** Items only partly in view during the last pass. */
    val partialItems: MutableList<Any> = mutableListOf()

    var resetCallback: () -> Unit = {}

    var callback: (List<Any>) -> Unit = {}

    var exposureAllCallback: (List<Any>) -> Unit = {}

    /** Share of an item that must show to count as partly exposed; negative turns it off. */
    var partialRatio: Float = -1f

    var state: ExposureState = ExposureState.InitialState.INSTANCE

    val visibleRect = Rect()
    val itemRect = Rect()
    val offset = Point()
    val childBounds = Rect()
    val intersection = Rect()

    var childBound: (View, View, Rect) -> Unit = DEFAULT_CHILD_BOUND

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val exposureRunnable = ExposureRunnable(this)

    private var active = true

    init {
        owner.lifecycle.addObserver(ExposureLifecycleObserver(this))
    }

    fun containsItem(list: List<Any>, item: Any): Boolean = list.any { adapter.areItemsSame(it, item) }

    /** An inactive delegate drops its pending pass and posts none until it is active again. */
    fun setActive(active: Boolean) {
        this.active = active
        if (active) {
            postExposure()
        } else {
            handler.removeCallbacks(exposureRunnable)
        }
    }

    /** Takes the new state; a state that counts as resumed starts a pass. */
    fun updateState(newState: ExposureState) {
        state = newState
        if (newState.resume && active) {
            postExposure()
        }
    }

    private fun postExposure() {
        handler.removeCallbacks(exposureRunnable)
        handler.post(exposureRunnable)
    }
}
