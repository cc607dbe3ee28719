/*
 * Passes every result downstream. For a Success result with non-null data, it first calls the
 * action with that data.
 */
package com.torveria.duapp.libs.common_search.api

import kotlinx.coroutines.flow.FlowCollector

class OnSuccessNotNullCollector<T : Any>(
    private val downstream: FlowCollector<Result2<out T>>,
    private val action: suspend (T) -> Unit,
) : FlowCollector<Result2<out T>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(result2: Result2<out T>) {
        // A Success with null data is forwarded without calling the action.
        if (result2 is Result2.Success<*>) result2.data?.let { action.invoke(it as T) }
        downstream.emit(result2)
    }
}
