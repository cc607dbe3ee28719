/*
 * Wraps the task-detail result flow so that collecting it sends each result through MapCollector
 * into the view model and emits one Unit per result.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail

import com.torveria.duapp.modules.mall_seller.http.flow.ApiResult
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowMapper(private val source: Flow<ApiResult<MTDetailModel>>,
                 private val model:MTDetailViewModel)
    : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(MapCollector(collector,model))
    }
}
