/*
 * Collector that runs a suspending action for each Loading value, then forwards every value
 * downstream unchanged.
 */
package com.torveria.duapp.libs.seller_homes.common.api

import kotlinx.coroutines.flow.FlowCollector

class LoadResultOnLoadingCollector<T>(
    private val downstream: FlowCollector<ApiResult<T>>,
    private val action: suspend () -> Unit
) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        if (value is ApiResult.Loading) {
            // Finishes before the Loading value is forwarded downstream.
            action()
        }
        downstream.emit(value)
    }
}
