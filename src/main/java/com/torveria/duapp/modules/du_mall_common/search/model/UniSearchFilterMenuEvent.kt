/*
 * Immutable FlowBusEvent with one isShow flag, the same shape as the filter-label event.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusEvent

data class UniSearchFilterMenuEvent(
    val isShow: Boolean,
) : FlowBusEvent
