/*
 * Bundles a type code, defaulting to 0, with two optional bill detail objects.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class BillItem(
    val type: Int = 0,
    @JvmField val billDetailResult: BillDetailResult? = null,
    val outBillDetailInfo: OutBillDetailInfo? = null
) {
    companion object
}
