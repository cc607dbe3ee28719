/*
 * Immutable FlowBusEvent with two required strings, a nullable subLabelListStr that defaults to
 * null, and a required click flag. Because isClick follows the defaulted parameter, callers who
 * omit subLabelListStr must pass isClick by name.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusEvent

data class UniSearchFilterLabelSensorEvent(
    val sortName: String,
    val labelName: String,
    val subLabelListStr: String? = null,
    val isClick: Boolean,
) : FlowBusEvent
