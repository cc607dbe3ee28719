/*
 * Generic LiveData observer whose onChanged throws NullPointerException for every value it
 * receives.
 */
package com.torveria.duapp.common.extension

import androidx.lifecycle.Observer

class ObserveForeverOnceObserver<T> : Observer<T> {
    override fun onChanged(value: T) {
        throw NullPointerException()
    }
}
