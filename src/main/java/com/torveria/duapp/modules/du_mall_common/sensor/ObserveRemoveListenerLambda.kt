/*
 * Lifecycle callback that removes null from SensorListeners.listeners; the owner is unused.
 */
package com.torveria.duapp.modules.du_mall_common.sensor

import androidx.lifecycle.LifecycleOwner

internal class ObserveRemoveListenerLambda : (LifecycleOwner) -> Unit {
    override fun invoke(owner: LifecycleOwner) {
        SensorListeners.listeners.remove(null)
    }
}
