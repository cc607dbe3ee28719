package com.torveria.duapp.libs.animation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Clears the view's lifecycle owner once that owner is destroyed.
 */
internal class LifecycleViewObserver(val view: DuAnimationView) : LifecycleObserver {
    /**
     * Clearing the owner lets onAttachedToWindow resolve a fresh owner the next time the view is
     * attached.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        view.lifecycleOwner = null
    }
}
