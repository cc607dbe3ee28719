/*
 * An event sent through the flow bus that carries one reset-exposure flag.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

import com.torveria.duapp.modules.du_mall_common.utils.flowbus.FlowBusEvent

data class ResetExposureEvent(
    /**
     * 是否需要重新曝光
     */
    val isReset: Boolean,
) : FlowBusEvent
