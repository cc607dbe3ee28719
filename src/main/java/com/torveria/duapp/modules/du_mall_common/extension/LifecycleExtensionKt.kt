@file:JvmName("LifecycleExtensionKt")

package com.torveria.duapp.modules.du_mall_common.extension

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.torveria.duapp.common.extension.findActivity
import com.torveria.duapp.common.helper.DuThreadPool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The task is posted to the main thread, not run on the calling thread.
 */
fun LifecycleOwner.addIdleTask(task: () -> Unit) {
    DuThreadPool.postToMainThread(LifecycleIdleTask(this, task))
}

/**
 * 在[LifecycleOwner]被销毁的时候[Runnable.run]
 */
fun LifecycleOwner.doOnDestroy(destroy: LifecycleOwner.() -> Unit) {
    this.addLifecycleObserver(onDestroy = destroy)
}

/**
 * 定义生命周期[onCreate], [onStart], [onResume], [onPause]、[onDestroy]的回调
 */
fun LifecycleOwner.addLifecycleObserver(
    onCreate: (LifecycleOwner.() -> Unit)? = null,
    onStart: (LifecycleOwner.() -> Unit)? = null,
    onResume: (LifecycleOwner.() -> Unit)? = null,
    onPause: (LifecycleOwner.() -> Unit)? = null,
    onDestroy: (LifecycleOwner.() -> Unit)? = null,
) {
    val dispatcher = LifecycleEventDispatcher(onCreate, onStart, onResume, onPause, null, onDestroy, null)
    // Adding an observer replays past events up to the current state, so callbacks may run at
    // once.
    lifecycle.addObserver(dispatcher)
}

/**
 * 在[LifecycleOwner]的[Lifecycle.State.RESUMED]的时候[Runnable.run]
 */
fun LifecycleOwner.doOnResume(function: LifecycleOwner.() -> Unit) {
    this.addLifecycleObserver(onResume = function)
}

/**
 * Runs [block] in the owner's lifecycleScope, which cancels it when the owner is destroyed.
 */
fun LifecycleOwner.runOnLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch(block = block)

@Deprecated("推荐使用postDelayedSafely更容易理解", ReplaceWith("postDelaySafely"))
fun LifecycleOwner.postDelayed(delayMillis: Long, function: () -> Unit): Job {
    val lifecycleOwner = this
    return lifecycleOwner.lifecycleScope.launch {
        // With delay zero or less, function runs without suspending. lifecycleScope is cancelled
        // on destroy, so function never runs after that.
        if (delayMillis > 0L) delay(delayMillis)
        function()
    }
}

/**
 * 在lifecycleScope中延迟[delayMillis]毫秒后执行[function]
 */
fun LifecycleOwner.postDelaySafely(delayMillis: Long, function: () -> Unit) {
    this.lifecycleScope.launch {
        if (delayMillis > 0L) delay(delayMillis)
        function()
    }
}

/**
 * 查找[View]所在的[LifecycleOwner]
 */
fun View.findLifecycleOwner(): LifecycleOwner? {
    // Uses the activity when no owner is set on the view tree.
    return this.findViewTreeLifecycleOwner() ?: findActivity()
}

/** The [LifecycleOwner] that [findLifecycleOwner] finds, as a property. */
val View.lifecycleOwner: LifecycleOwner? get() = findLifecycleOwner()

/**
 * 当前页面是否处于DESTROYED状态
 */
fun LifecycleOwner.isDestroyed(): Boolean = lifecycle.currentState === Lifecycle.State.DESTROYED

/**
 * 判读当前Lifecycle对应组件是否可见
 */
val LifecycleOwner.isResumed: Boolean get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

/** Runs [block] once the owner has reached CREATED: at once when it has, else on its ON_CREATE. */
fun LifecycleOwner.runOnCreated(block: () -> Unit) {
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
        block()
        return
    }
    lifecycle.addObserver(object : androidx.lifecycle.LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_CREATE) {
                source.lifecycle.removeObserver(this)
                block()
            }
        }
    })
}

/** Runs [block] with this lifecycle owner. */
inline fun LifecycleOwner.runWithLifecycleOwner(block: (LifecycleOwner) -> Unit) {
    block(this)
}

/**
 * Runs [callback] once, the first time [event] happens to this owner, then stops observing.
 */
fun LifecycleOwner.doOnEventOnce(event: Lifecycle.Event, callback: (LifecycleOwner.() -> Unit)?) {
    lifecycle.addObserver(DoOnEventOnceObserver(event, lifecycle, callback))
}

/** When each owner last ran a throttled block; weak, so an owner that is gone drops out. */
private val lastThrottledRuns = java.util.WeakHashMap<LifecycleOwner, Long>()

/**
 * Runs [block] unless this owner ran one less than [intervalMs] ago (on the main thread, as its
 * callers do).
 */
fun LifecycleOwner.runThrottled(intervalMs: Long, block: () -> Unit) {
    val now = android.os.SystemClock.elapsedRealtime()
    val last = lastThrottledRuns[this]
    if (last != null && now - last < intervalMs) return
    lastThrottledRuns[this] = now
    block()
}
