/*
 * Wraps an observer for a bus LiveData, adding nothing beyond the base wrapper and taking no
 * lifecycle owner.
 */
package com.torveria.duapp.libs.customer_service.util.livedatabus.core

import androidx.lifecycle.CSBusLiveData
import androidx.lifecycle.Observer

internal class BusAlwaysActiveObserver<T : Any?>(
    private val observer: Observer<in T>,
    data: CSBusLiveData<T>
) : BaseBusObserverWrapper<T>(
    observer,
    data
)
