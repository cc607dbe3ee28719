package com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model

import com.torveria.duapp.modules.du_mall_common.noback.model.PoundageLimitDtoModel

/**
 *@description 降佣比例
 */
data class ReduceActivityModel(
    val activityId: Long? = 0,
    val activityName: String? = null,
    val startTime: Long? = 0,
    val endTime: Long? = 0,
    val poundagePercent: Long? = 0,
    val activityRule: String? = null,
    var percentFeeLimit: PoundageLimitDtoModel?,
    val percentFeeLimitDesc: String? = null
)
