/*
 * Immutable FlowBusEvent pairing a parameter map with a required refresh flag and an optional
 * uniqueId; equality compares all three.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusEvent

data class UniSearchFetchListEvent(
    val params: Map<String, Any>,
    val isRefresh: Boolean,
    val uniqueId: String = "",
) : FlowBusEvent
