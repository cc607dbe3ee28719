/*
 * Groups an installment entry's type code, optional result, bill and order details, and tips text.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class InstallmentItem(
    val type: Int = 0,
    val result: InstallmentResult?=null,
    val outBillDetailInfo:OutBillDetailsItem?=null,
    val supportTips:String="",
    val orderInfo:OrderInfo?=null
) {
    /**
     * An empty companion lets extensions be declared on InstallmentItem itself.
     */
    companion object
}
