/*
 * Lifecycle observer whose onDestroy handler is bound to the ON_DESTROY event of its lifecycle
 * owner.
 */
package com.torveria.duapp.common.evnelor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class EvneLorDestroyObserver : LifecycleObserver {

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
    }
}
