/*
 * Collector that passes each Success value's data, which may be null, to action, then forwards
 * every value downstream unchanged.
 */
package com.torveria.duapp.libs.seller_homes.common.api

import kotlinx.coroutines.flow.FlowCollector

class LoadResultOnSuccessCollector<T>(
    private val downstream: FlowCollector<ApiResult<T>>,
    private val action: suspend (T) -> Unit
) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        if (value is ApiResult.Success) {
            // Finishes before the Success value is forwarded.
            action(value.data)
        }
        downstream.emit(value)
    }
}
