/*
 * Sends each task-detail result into the view model. A success whose upgrade reminder has upgrade
 * == true goes only to _upgradeReminder, leaving the detail and countdown untouched. Any other
 * result replaces _detailData.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail

import com.torveria.duapp.modules.mall_seller.http.flow.ApiResult
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel
import kotlinx.coroutines.flow.FlowCollector

class MapCollector(private val collector: FlowCollector<Unit>,
                   private val model: MTDetailViewModel
) : FlowCollector<ApiResult<MTDetailModel>> {
    override suspend fun emit(value: ApiResult<MTDetailModel>) {
        if (value is ApiResult.Success) {
            if(value.data.upgradeReminder?.upgrade == true) {
                model._upgradeReminder.value = value.data.upgradeReminder
            } else {
                model._detailData.value = value
            }
        }else{
            model._detailData.value = value
        }
        // One Unit is emitted after each LiveData write, so downstream sees exactly one item per
        // result.
        collector.emit(Unit)
    }
}
