package com.torveria.duapp.common.evnelor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class InitViewDestroyObserver : LifecycleObserver {
    /**
     * Runs when the observed lifecycle owner dispatches ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {

    }
}
