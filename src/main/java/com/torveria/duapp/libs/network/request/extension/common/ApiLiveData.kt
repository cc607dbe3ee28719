/*
 * A LiveData that also implements RxJava's Disposable interface, so it can be passed wherever a
 * Disposable is expected.
 */
package com.torveria.duapp.libs.network.request.extension.common

import androidx.lifecycle.LiveData
import io.reactivex.disposables.Disposable

class ApiLiveData<T : Any> : LiveData<T>(), Disposable {
    override fun dispose() {
        throw NullPointerException()
    }

    override fun isDisposed(): Boolean {
        throw NullPointerException()
    }
}
