/*
 * Holds one monthly bill and turns its numeric flags into checks and display text: isCurrentMonth
 * picks current versus history, and billStatus picks a localized status label.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.R
import app.resource.ResourceStrings

data class OutBillsItem(
    val month: Int,
    val billId: String?,
    val billDate: String? = null,
    val isCurrentMonth: Int,// 0 history 1 current
    val totalRepayAmount: Int?,
    val actualRepayAmount: Int?,
    val billStatus: Int,
    val billStatusDesc: String? = null,
    val fundChannelCode: String?,
    val fundChannelStatus: String?,
) {
    fun isCurrentBill(): Boolean {
        return isCurrentMonth == 1
    }

    /**
     * A value other than 0 or 1 makes both this and isCurrentBill return false.
     */
    fun isHistoryBill(): Boolean {
        return isCurrentMonth == 0
    }

    fun readableState(): String {
        // Status 4 and any unlisted code fall through to an empty string, so callers get no label
        // rather than an error.
        return when (billStatus) {
            1 -> ResourceStrings.getString(R.string.stages_payment_overdue)
            2 -> ResourceStrings.getString(R.string.stages_payment_unrepayed)
            3 -> ResourceStrings.getString(R.string.stages_payment_part_repayed)
            5 -> ResourceStrings.getString(R.string.stages_payment_fully_paid)
            6 -> ResourceStrings.getString(R.string.stages_payment_overdue_payed)
            else -> ""
        }
    }
}
