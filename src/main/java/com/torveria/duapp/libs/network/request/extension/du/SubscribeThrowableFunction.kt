/*
 * Error callback that keeps a DuApiException as it is and wraps any other Throwable in
 * DuWrapperException, then shows the message as a toast when shouldLogError allows.
 */
package com.torveria.duapp.libs.network.request.extension.du

import com.torveria.duapp.common.utils.ToastUtils

internal class SubscribeThrowableFunction : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        val exception = when (it) {
            is DuApiException -> it
            else -> DuWrapperException(it)
        }
        val handler = SubscribeErrorHandler()

        // For example, code 401 shows no toast in release builds but does in debug builds.
        if (shouldLogError(exception.errorCode)) {
            ToastUtils.showToast(exception.message)
        }
        throw NullPointerException()
    }

}
