/*
 * Immutable FlowBusEvent that carries only the single visibility flag isShow.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusEvent

data class UniSearchFilterLabelEvent(
    val isShow: Boolean,
) : FlowBusEvent
