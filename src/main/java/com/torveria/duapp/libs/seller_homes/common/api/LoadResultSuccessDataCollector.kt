/*
 * Collector that emits only the data of Success values downstream, where that data may be null;
 * every non-Success value is dropped.
 */
package com.torveria.duapp.libs.seller_homes.common.api

import kotlinx.coroutines.flow.FlowCollector

class LoadResultSuccessDataCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        (value as? ApiResult.Success)?.let { downstream.emit(it.data) }
    }
}
