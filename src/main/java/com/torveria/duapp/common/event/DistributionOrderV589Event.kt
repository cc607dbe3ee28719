package com.torveria.duapp.common.event

/**
 * A distribution order asks for its deposit page, with the order's type and polling status codes.
 */
class DistributionOrderV589Event(
    val bizNo: String? = null,
    val uniqueCode: String? = null,
    val requestSource: String? = null,
    val type: Int? = null,
    val pollingTime: Int? = null
) : SCEvent()
