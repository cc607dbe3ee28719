/*
 * Wraps an observer for a bus LiveData and ties it to an owner's lifecycle. Once this wrapper is
 * registered with that lifecycle and ON_DESTROY arrives, the wrapped observer is removed from the
 * LiveData and the wrapper unregisters itself from the owner.
 */
package com.torveria.duapp.libs.customer_service.util.livedatabus.core

import androidx.lifecycle.CSBusLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

internal class BusLifecycleObserver<T : Any?>(
    private val observer: Observer<in T>,
    private val owner: LifecycleOwner,
    private val liveData: CSBusLiveData<T>
) : BaseBusObserverWrapper<T>(
    observer,
    liveData
), LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        liveData.removeObserver(observer)
        owner.lifecycle.removeObserver(this)
    }

}
