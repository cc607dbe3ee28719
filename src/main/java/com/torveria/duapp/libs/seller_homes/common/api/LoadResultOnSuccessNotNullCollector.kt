/*
 * Collector that calls action with a Success value's data only when that data is non-null, and
 * forwards every value downstream either way.
 */
package com.torveria.duapp.libs.seller_homes.common.api

import kotlinx.coroutines.flow.FlowCollector

class LoadResultOnSuccessNotNullCollector<T>(
    private val downstream: FlowCollector<ApiResult<T>>,
    private val action: suspend (T) -> Unit
) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        if (value is ApiResult.Success) {
            // Null data skips action, but the value is still forwarded.
            value.data?.let { data -> action(data) }
        }
        downstream.emit(value)
    }
}
