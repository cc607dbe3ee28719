/*
 * Lists the states a request's LiveData emits; Success and Error carry payload wrappers, and
 * Finished carries completion details.
 */
package com.torveria.duapp.libs.network.request

@InternalDuHttpRequestApi
sealed class ResponseState<T> {
    class Loading<T> : ResponseState<T>()
    data class Success<T>(val successWrapper: SuccessWrapper<T>) : ResponseState<T>()
    data class Error<T>(val errorWrapper: ErrorWrapper<T>) : ResponseState<T>()
    class Finished<T>(val requestWrapper: CompleteWrapper) : ResponseState<T>()
}
