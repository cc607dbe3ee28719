/*
 * Immutable FlowBusEvent with five required values: an integer appearType, three strings and a
 * click flag. None of them has a default, so every field must be supplied.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusEvent

data class UniSearchFilterEvent(
    val appearType: Int,
    val sortName: String,
    val filterParams: String,
    val buttonTitle: String,
    val isClick: Boolean,
) : FlowBusEvent
