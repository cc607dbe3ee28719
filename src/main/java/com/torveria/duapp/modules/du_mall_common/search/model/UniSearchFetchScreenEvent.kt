/*
 * Immutable FlowBusEvent holding a parameter map and an optional uniqueId, the same shape as the
 * fetch-count event.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusEvent

data class UniSearchFetchScreenEvent(
    val params: Map<String, Any>,
    val uniqueId: String = "",
) : FlowBusEvent
