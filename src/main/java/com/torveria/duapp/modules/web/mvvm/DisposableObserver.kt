/*
 * Ties an Rx Disposable to a lifecycle and disposes it when the observed owner is destroyed.
 */
package com.torveria.duapp.modules.web.mvvm

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

internal class DisposableObserver(private val disposable: Disposable): DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        disposable.dispose()
    }
}
