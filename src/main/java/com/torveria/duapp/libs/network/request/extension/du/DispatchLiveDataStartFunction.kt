/*
 * Runs on receiving a Disposable; in debug builds it throws IllegalArgumentException about the
 * required LiveData type, and otherwise does nothing.
 */
package com.torveria.duapp.libs.network.request.extension.du

import config.AppConfig2
import io.reactivex.disposables.Disposable

internal class DispatchLiveDataStartFunction : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (AppConfig2.isDebug) {
            throw (IllegalArgumentException("livedata 必须是 MutableLiveData 或者 ApiLiveData 的子类"))
        }
    }
}
