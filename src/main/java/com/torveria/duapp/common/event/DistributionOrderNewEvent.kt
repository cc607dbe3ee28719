package com.torveria.duapp.common.event

/**
 * A distribution order asks for its confirm page (/deposit/DistributionConfirmPage, floating).
 */
class DistributionOrderNewEvent(
    val bizNo: String? = null,
    val uniqueCode: String? = null,
    val requestSource: String? = null
) : SCEvent()
