/*
 * Lifecycle observer that waits for one chosen event, detaches itself from the given lifecycle and
 * then runs the optional callback with the owner as receiver, so the callback fires at most once.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 在某事件[targetEvent]发生后，执行一次[callback]
 */
class DoOnEventOnceObserver(
    private val targetEvent: Lifecycle.Event,
    private val lifecycle: Lifecycle,
    private val callback: (LifecycleOwner.() -> Unit)?
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event === targetEvent) {
            lifecycle.removeObserver(this)
            callback?.invoke(owner)
        }
    }
}
