/*
 * Passes every result downstream. For each Success result, it first calls the action with that
 * result's data.
 */
package com.torveria.duapp.libs.common_search.api

import kotlinx.coroutines.flow.FlowCollector

class OnSuccessCollector<T : Any>(
    private val downstream: FlowCollector<Result2<out T>>,
    private val action: suspend (T?) -> Unit,
) : FlowCollector<Result2<out T>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(result2: Result2<out T>) {
        // A Success whose data is null still triggers the action, with null as its argument.
        if (result2 is Result2.Success<*>) action.invoke(result2.data as? T)
        downstream.emit(result2)
    }
}
