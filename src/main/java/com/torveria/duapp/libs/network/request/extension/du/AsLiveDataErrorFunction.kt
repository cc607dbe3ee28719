/*
 * Callback for a Throwable that tells a DuApiException apart from any other error; in both cases
 * it throws NullPointerException.
 */
package com.torveria.duapp.libs.network.request.extension.du

internal class AsLiveDataErrorFunction : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        when (exception) {
            is DuApiException -> {
                throw NullPointerException()
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
