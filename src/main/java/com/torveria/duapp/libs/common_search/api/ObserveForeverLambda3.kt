/*
 * Adapts three callbacks into one observer of nullable Result2 values, routing each Loading, Error
 * or Success state to its matching callback.
 */
package com.torveria.duapp.libs.common_search.api

@Suppress("UNCHECKED_CAST")
internal class ObserveForeverLambda3<T>(
    private val onLoading: () -> Unit,
    private val onError: (Result2.Error) -> Unit,
    private val onSuccess: (T) -> Unit
) : (Result2<T>?) -> Unit {
    override fun invoke(result2: Result2<T>?) {
        when (result2) {
            Result2.Loading -> onLoading()
            is Result2.Error -> onError(result2)
            is Result2.Success<*> -> result2.data?.let { onSuccess(it as T) }
            else -> Unit
        }
    }
}
