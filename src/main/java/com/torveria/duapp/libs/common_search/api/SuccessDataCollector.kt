/*
 * Unwraps results so that only Success results reach downstream, as their data, which may be null.
 * Loading and Error values are dropped.
 */
package com.torveria.duapp.libs.common_search.api

import kotlinx.coroutines.flow.FlowCollector

class SuccessDataCollector<T : Any>(
    private val downstream: FlowCollector<T?>,
) : FlowCollector<Result2<out T>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(result2: Result2<out T>) {
        if (result2 is Result2.Success<*>) downstream.emit(result2.data as? T)
    }
}
