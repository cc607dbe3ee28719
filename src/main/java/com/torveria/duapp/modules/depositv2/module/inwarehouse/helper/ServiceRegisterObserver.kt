/*
 * A lifecycle hook that registers the given AddressWrapper with the shared event dispatcher. It
 * ignores the owner.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.helper

import androidx.lifecycle.LifecycleOwner
import events.EventDispatcher as EventBusHelper

internal class ServiceRegisterObserver(private val callback: AddressWrapper) : (LifecycleOwner) -> Unit {
    override fun invoke(owner: LifecycleOwner) {
        EventBusHelper.getInstance().register(callback)
    }
}
