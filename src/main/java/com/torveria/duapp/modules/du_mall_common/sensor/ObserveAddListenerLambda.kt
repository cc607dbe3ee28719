/*
 * Lifecycle callback that adds a null entry to SensorListeners.listeners, ignoring the owner.
 */
package com.torveria.duapp.modules.du_mall_common.sensor

import androidx.lifecycle.LifecycleOwner

internal class ObserveAddListenerLambda : (LifecycleOwner) -> Unit {
    override fun invoke(owner: LifecycleOwner) {
        SensorListeners.listeners.add(null)
    }
}
