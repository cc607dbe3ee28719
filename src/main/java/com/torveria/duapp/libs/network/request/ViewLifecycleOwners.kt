package com.torveria.duapp.libs.network.request

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Owner that stays resumed for the life of the process: observers bound to it are never removed
 * by a lifecycle, only by DuHttpRequest.clearForeverObservers.
 */
val foreverLifecycleOwner: LifecycleOwner = object : LifecycleOwner {
    private val registry = LifecycleRegistry.createUnsafe(this).apply {
        currentState = Lifecycle.State.RESUMED
    }

    override val lifecycle: Lifecycle
        get() = registry
}

/** A fragment with a view is observed through its view lifecycle (see ViewLifecycleKt). */
fun LifecycleOwner.resolveViewLifecycleOwner(): LifecycleOwner =
    ViewLifecycleKt.resolveViewLifecycleOwner(this)
