/*
 * Immutable FlowBusEvent holding a parameter map plus an optional uniqueId; data class equality
 * compares both values.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusEvent

data class UniSearchFetchCountEvent(
    val params: Map<String, Any>,
    val uniqueId: String = "",
) : FlowBusEvent
