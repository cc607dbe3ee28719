/*
 * Wraps an ApiResult of UniSearchScreenModel as a FlowBusEvent, and uniqueId may be left out when
 * constructing it.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusEvent

data class UniSearchScreenRefreshEvent(
    val result: ApiResult<UniSearchScreenModel>,
    val uniqueId: String = ""
) : FlowBusEvent
