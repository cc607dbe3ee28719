/*
 * Holds one refund's detail record: identifiers, Int amounts, a status code with its description,
 * time text, and an optional list of RefundDetail entries.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Only the last three properties have null defaults, so callers must pass every earlier argument.
 */
data class RefundDetailInfo(
    val fundRefundNo: String?,
    val refundNo: String?,
    val orderAmount: Int,
    val productName: String?,
    val refundTotalAmount: Int,
    val bizOrderNo: String?,
    val bizIdentity: String?,
    val refundStatus: Int,
    val refundTime: String?,
    val refundStatusDesc: String?,
    val refundDeductList: List<RefundDetail>?,

    val orderType: String? = null,
    val refundDeductDesc: String? = null,
    val loanApplyNo :String? =null
)
