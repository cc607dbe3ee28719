/*
 * Provides a LifecycleOwner moved to RESUMED when created, so LiveData observers bound to it stay
 * active, plus a shared request config.
 */
package com.torveria.duapp.libs.network.request

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

val FOREVER_LIFECYCLE_OWNER = object : LifecycleOwner {
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}

val handler = AlwaysSafeRequestConfig()
