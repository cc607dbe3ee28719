/*
 * LiveData observer that also implements ObservableScope; any change it receives throws
 * NullPointerException.
 */
package com.torveria.duapp.common.extension

import androidx.lifecycle.Observer

class DuObserverScope<T> : Observer<T>, ObservableScope {
    override fun onChanged(value: T) {
        throw NullPointerException()
    }
}
