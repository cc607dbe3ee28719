/*
 * Holds one month's bill and turns its raw date strings and tips into display text. The two button
 * checks compare repayBtnFlag with RepayButtonStatus values. The two date methods parse
 * "yyyy-MM-dd" strings and reformat them as month-day text built from localized unit strings. They
 * then fill a resource template and append autoDeductTip after a full-width comma when that tip is
 * non-empty.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.content.Context
import app.resource.ResourceStrings
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.RepayButtonStatus
import com.torveria.duapp.modules.financialstagesdk.utils.extension.getFormattedString
import java.text.SimpleDateFormat
import java.util.Locale

data class BillInfo(
    val month: Int,
    val year: Int,
    val billDate: String? = null,
    val repayAmount: Int? = null,
    val penaltyAmount: Int? = null,
    val lastRepayDate: String? = null,
    val billStatus: Int,
    val isCurBill: Int,
    val repayFlag: Boolean,
    val billStatusDesc: String? = null,
    val repayTip: String? = "",
    val autoDeductTip: String? = null,
    val compensatoryDesc: String? = null,
    val repayBtnFlag: Int = RepayButtonStatus.SHOW.status,
    val couldInstallmentBill: Boolean = false,
    val installmentBenefitDesc: String? = null,
) {
    // 能否点击卡片按钮
    fun cardBtnEnabled(): Boolean {
        // Only SHOW enables the button, so DISABLED leaves it visible (see cardBtnVisible) but not
        // clickable.
        return this.repayBtnFlag == RepayButtonStatus.SHOW.status
    }

    // 是否显示卡片按钮
    fun cardBtnVisible(): Boolean {
        // Any other repayBtnFlag value hides the button.
        return this.repayBtnFlag == RepayButtonStatus.SHOW.status
                || this.repayBtnFlag == RepayButtonStatus.DISABLED.status
    }

    /**
     * Always returns text: if lastRepayDate is null or fails to parse, the template is filled with
     * an empty date.
     */
    fun lastRepayDate(context: Context): String {
        var repayDate = ""
        if (lastRepayDate != null) {
            // The quotes make SimpleDateFormat copy the unit words literally, so 2024-03-05
            // becomes 3, the month word, 5, then the day word, with no zero padding.
            val pattern = "M'" + ResourceStrings.getString(R.string.fs_month) +
                    "'d'" + ResourceStrings.getString(R.string.fs_day) + "'"
            try {
                // Any parse or format error is swallowed, leaving repayDate empty.
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(lastRepayDate)
                repayDate = SimpleDateFormat(pattern, Locale.getDefault()).format(date!!)
            } catch (e: Exception) {
            }
        }
        var lastRepayDateTip = getFormattedString(
            context, R.string.finance_bill_last_repay_date_tip,
            repayDate
        )
        if (!autoDeductTip.isNullOrEmpty()) {
            lastRepayDateTip += ("，" + autoDeductTip)
        }
        return lastRepayDateTip
    }

    /**
     * Prefers billDate with the current-bill template and falls back to lastRepayDate with the
     * ordinary template. It returns null only when both dates and autoDeductTip are empty.
     */
    fun noBillLastRepayDay(context: Context): String? {
        var repayDate = ""
        var lastRepayDateTip: String? = null
        if (!this.billDate.isNullOrEmpty()) {
            val pattern = "M'" + ResourceStrings.getString(R.string.fs_month) +
                    "'d'" + ResourceStrings.getString(R.string.fs_day) + "'"
            try {
                val date =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this.billDate)
                repayDate = SimpleDateFormat(pattern, Locale.getDefault()).format(date!!)
            } catch (e: Exception) {
            }

            // Built even when parsing failed, so the template may get an empty date.
            lastRepayDateTip =
                getFormattedString(context, R.string.finance_bill_cur_last_repay_date_tip, repayDate)
        } else if (!this.lastRepayDate.isNullOrEmpty()) {
            val pattern = "M'" + ResourceStrings.getString(R.string.fs_month) +
                    "'d'" + ResourceStrings.getString(R.string.fs_day) + "'"
            try {
                val date =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(this.lastRepayDate)
                repayDate = SimpleDateFormat(pattern, Locale.getDefault()).format(date!!)
            } catch (e: Exception) {
            }

            lastRepayDateTip = getFormattedString(
                context, R.string.finance_bill_last_repay_date_tip,
                repayDate
            )
        }
        if (!autoDeductTip.isNullOrEmpty()) {
            // With no date tip, autoDeductTip is returned alone, without a leading comma.
            lastRepayDateTip =
                if (lastRepayDateTip == null) autoDeductTip else lastRepayDateTip + "，" + autoDeductTip
        }
        return lastRepayDateTip
    }
}
