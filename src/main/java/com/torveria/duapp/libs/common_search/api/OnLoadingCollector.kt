/*
 * Passes every result downstream. For each Loading value, the suspending action runs and must
 * finish before Loading is emitted.
 */
package com.torveria.duapp.libs.common_search.api

import kotlinx.coroutines.flow.FlowCollector

class OnLoadingCollector<T : Any>(
    private val downstream: FlowCollector<Result2<out T>>,
    private val action: suspend () -> Unit,
) : FlowCollector<Result2<out T>> {
    override suspend fun emit(result2: Result2<out T>) {
        if (result2 is Result2.Loading) action.invoke()
        downstream.emit(result2)
    }
}
