/*
 * Lifecycle observer bound to its owner's ON_RESUME and ON_PAUSE events. On resume it checks
 * whether popShownMap records the 0L entry as shown.
 */
package com.torveria.duapp.common.evnelor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class EvneLorShowObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun showDialog() {
        // A missing 0L entry counts as not shown, the same as false.
        if (EvneLorConstants.popShownMap[0L] != true) {

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun hideDialog() {
    }
}
