/*
 * A lifecycle hook that unregisters the given AddressWrapper from the shared event dispatcher, the
 * counterpart of ServiceRegisterObserver.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.helper

import androidx.lifecycle.LifecycleOwner
import events.EventDispatcher as EventBusHelper

internal class ServiceUnregisterObserver(private val callback: AddressWrapper) : (LifecycleOwner) -> Unit {
    override fun invoke(owner: LifecycleOwner) {
        EventBusHelper.getInstance().unregister(callback)
    }
}
