package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusEvent

/**
 * 聚合搜索数量刷新事件
 */
data class UniSearchCountRefreshEvent(
    val result: ApiResult<UniSearchCountModel>,
    val uniqueId: String = ""
) : FlowBusEvent
