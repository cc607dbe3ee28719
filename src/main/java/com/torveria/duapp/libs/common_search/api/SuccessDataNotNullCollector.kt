package com.torveria.duapp.libs.common_search.api

import kotlinx.coroutines.flow.FlowCollector

/**
 * Unwraps results so that only non-null Success data reaches downstream. Loading values, Error
 * values and Success values with null data are dropped.
 */
class SuccessDataNotNullCollector<T : Any>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Result2<out T>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(result2: Result2<out T>) {
        if (result2 is Result2.Success<*>) result2.data?.let { downstream.emit(it as T) }
    }
}
