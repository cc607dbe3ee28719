/*
 * Carries one bill detail's values as a data class, so equals, hashCode, copy and toString use
 * every constructor property.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Only fundChannelCode is mutable; the trailing parameters default to null.
 */
data class OutBillDetailInfo(
    val detailType: Int,
    val totalInstalmentNum: Int?,
    val feeAmount: Int,
    //分期计划
    val planDesc: String?,
    val loanApplyNo: String?,
    //业务单号
    val bizOrderNo: String?,
    //当前期
    val currentInstalmentNum: Int?,
    //商品名称
    val productName: String?,
    val totalRepayAmount: Int?,
    // 退款描述
    val refundDesc: String?,
    val bizIdentity: String?,
    var fundChannelCode: String? = null,
    //订单类型描述
    val orderTypeDesc: String? = null,
    val loanInfoType: String? = null
)
