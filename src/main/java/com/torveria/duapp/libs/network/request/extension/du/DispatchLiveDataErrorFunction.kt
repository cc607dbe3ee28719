/*
 * Error callback that, in debug builds, throws IllegalArgumentException saying the LiveData must
 * subclass MutableLiveData or ApiLiveData, whether the error is a DuApiException or another
 * Throwable.
 */
package com.torveria.duapp.libs.network.request.extension.du

import config.AppConfig2

internal class DispatchLiveDataErrorFunction : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        when (exception) {
            is DuApiException -> {
                // In release builds neither branch throws, so the call just returns.
                if (AppConfig2.isDebug) {
                    throw (IllegalArgumentException("livedata 必须是 MutableLiveData 或者 ApiLiveData 的子类"))
                }
            }
            else -> {
                val wrapperException = DuWrapperException(exception)
                if (AppConfig2.isDebug) {
                    throw (IllegalArgumentException("livedata 必须是 MutableLiveData 或者 ApiLiveData 的子类"))
                }
            }
        }
    }
}
