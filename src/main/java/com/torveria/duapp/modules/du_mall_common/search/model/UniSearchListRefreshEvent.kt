/*
 * Wraps a search list ApiResult as a FlowBusEvent so it can be passed on the flow bus.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusEvent
import com.torveria.duapp.modules.du_mall_common.utils.product.model.BaseProductItemModel

/**
 * uniqueId defaults to an empty string when the sender gives none.
 */
data class UniSearchListRefreshEvent<M : BaseProductItemModel>(
    val result: ApiResult<UniSearchListModel<M>>,
    val isRefresh: Boolean,
    val uniqueId: String = "",
) : FlowBusEvent
