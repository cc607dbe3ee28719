/*
 * Mirrors the latest value of source into value by observing it forever from construction; dispose
 * must be called to detach the observer.
 */
package com.torveria.duapp.modules.web.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class LiveDataValue<T>(val source: LiveData<T>): AgreementDialogListener, Observer<T> {

    var value: T? = null
    var cachedValue: T? = null

    init {
        source.observeForever(this)
    }

    override fun dispose() {
        source.removeObserver(this)
    }

    override fun onChanged(newValue: T) {
        value = newValue
    }
}
