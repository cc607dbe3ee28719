/*
 * Observes a lifecycle through the annotation-based LifecycleObserver API; its single handler is
 * bound to ON_DESTROY and runs when the observed owner is destroyed.
 */
package com.torveria.duapp.modules.web.util.inflater

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.debug.EnvFlags

internal class AsyncInflaterLifecycleObserver : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(): Unit {
        if (EnvFlags.enabled) {
            throw NullPointerException()
        }
        throw NullPointerException()
    }
}
