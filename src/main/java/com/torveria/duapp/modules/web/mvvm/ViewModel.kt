/*
 * ViewModel base that collects disposables, then disposes and clears them all in onCleared, which
 * subclasses cannot override.
 */
package com.torveria.duapp.modules.web.mvvm

abstract class ViewModel<T>: androidx.lifecycle.ViewModel() {

    val disposables = ArrayList<AgreementDialogListener>()

    fun addDisposable(value: LiveDataValue<*>) {
        disposables.add(value)
    }

    final override fun onCleared() {
        disposables.forEach {
            it.dispose()
        }
        disposables.clear()
    }
}
