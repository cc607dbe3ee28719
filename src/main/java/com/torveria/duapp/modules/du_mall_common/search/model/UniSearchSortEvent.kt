/*
 * FlowBusEvent carrying a sort name, an index and an isClick flag, and none of the three has a
 * default.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusEvent

data class UniSearchSortEvent(
    val sortName: String,
    val index: Int,
    val isClick: Boolean
) : FlowBusEvent
