/*
 * Collector that emits Success data downstream only when it is non-null; null data and every
 * non-Success value are dropped.
 */
package com.torveria.duapp.libs.seller_homes.common.api

import kotlinx.coroutines.flow.FlowCollector

class LoadResultSuccessDataNotNullCollector<T>(
    private val downstream: FlowCollector<T>
) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        (value as? ApiResult.Success)?.data?.let { data -> downstream.emit(data) }
    }
}
