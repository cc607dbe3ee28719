package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 退款进度model
 */
data class RefundInfoList(
    // 下一页的页码
    val nextPage: Int,
    // 退款中的订单数据
    val refundDetailList: ArrayList<RefundInfo>?,
    // 按时间查询的起始时间
    val startTime: Long? = null,
    // 是否展示历史订单
    val showHistory: Boolean? = false
)
