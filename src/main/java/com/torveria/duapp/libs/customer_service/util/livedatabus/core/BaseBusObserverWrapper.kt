package com.torveria.duapp.libs.customer_service.util.livedatabus.core

import androidx.lifecycle.CSBusLiveData
import androidx.lifecycle.Observer

/**
 * Wraps an observer of a bus live data: each value that the live data dispatches to the wrapper
 * reaches the wrapped observer.
 */
internal open class BaseBusObserverWrapper<T : Any?>(
    private val observer: Observer<in T>,
    private val liveData: CSBusLiveData<T>
) : Observer<T> {

    override fun onChanged(value: T) {
        observer.onChanged(value)
    }
}
