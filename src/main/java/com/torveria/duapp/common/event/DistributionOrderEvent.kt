package com.torveria.duapp.common.event

/**
 * A distribution order asks for its deposit agreement (the seller order list opens it).
 */
class DistributionOrderEvent(
    val bizNo: String? = null,
    val uniqueCode: String? = null,
    val requestSource: String? = null
) : SCEvent()
