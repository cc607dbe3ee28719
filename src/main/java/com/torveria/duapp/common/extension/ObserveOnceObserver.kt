/*
 * Delivers only the first value: on its first change it unregisters itself from the held LiveData,
 * then forwards that value to the wrapped observer.
 */
package com.torveria.duapp.common.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class ObserveOnceObserver<T>(
        liveData: MutableLiveData<T>,
        @JvmField val observeForever: Observer<T>
): Observer<T> {
    @JvmField
    val liveData: LiveData<T> = liveData

    override fun onChanged(value: T) {
        liveData.removeObserver(this)
        observeForever.onChanged(value)
    }
}
