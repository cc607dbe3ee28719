/*
 * Holds one page of repayment records with paging counters; the record list may be null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class RepayInfoList(
    val totalCount: Int,// 总条数
    val nextPage: Int,
    val pageSize: Int,
    val fundChannelCode: String? = null,
    val repayResultList: ArrayList<RepayInfo>?,// 还款结果信息
    val startTime: Long? = null,// 开始时间
    val showHistory: Boolean? = false,
)
