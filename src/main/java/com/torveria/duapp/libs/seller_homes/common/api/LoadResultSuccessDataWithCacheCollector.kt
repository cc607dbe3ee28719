/*
 * Collector that turns each Success into an isCache-to-data pair for downstream, so cached data d
 * becomes (true, d); non-Success values are dropped.
 */
package com.torveria.duapp.libs.seller_homes.common.api

import kotlinx.coroutines.flow.FlowCollector

class LoadResultSuccessDataWithCacheCollector<T>(
    private val downstream: FlowCollector<Pair<Boolean, T>>
) : FlowCollector<ApiResult<T>> {

    override suspend fun emit(value: ApiResult<T>) {
        (value as? ApiResult.Success)?.let { downstream.emit(it.isCache to it.data) }
    }
}
