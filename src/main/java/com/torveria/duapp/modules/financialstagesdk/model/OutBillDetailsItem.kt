/*
 * Carries one bill details entry as a data class whose properties are all val.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
 * compensatoryAmount has no default, so callers that skip defaulted parameters must use named
 * arguments.
 */
data class OutBillDetailsItem(
    val feeAmount: Int,
    val totalInstalmentNum: Int,
    val currentInstalmentNum: Int?,
    val lastRepayDate: String? = null,
    val productName: String? = null,
    val repayAmount: Int?,
    val instalmentFeeDesc: String?,
    val billStatus: Int?,
    val billStatusDesc: String? = null,
    val refundAmountDesc: String? = null,
    val paidDesc: String? = null,
    val compensatoryAmount: Int
)
