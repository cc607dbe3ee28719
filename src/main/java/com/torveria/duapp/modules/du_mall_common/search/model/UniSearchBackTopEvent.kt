/*
 * A flow bus event that carries a sort name and whether it came from a click.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusEvent

data class UniSearchBackTopEvent(
    val sortName: String,
    val isClick: Boolean
):FlowBusEvent{
}
