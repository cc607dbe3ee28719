/*
 * Lifecycle observer base that removes itself from its owner on ON_DESTROY; subclasses cannot
 * override this handling.
 */
package com.torveria.duapp.libs.customer_service.api

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 在 ON_DESTROY 时自动将自身从生命周期中移除的观察者
 */
open class ListenerWrapper : LifecycleEventObserver {
    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // After removal, this observer gets no further events from that owner.
            source.lifecycle.removeObserver(this)
        }
    }
}
