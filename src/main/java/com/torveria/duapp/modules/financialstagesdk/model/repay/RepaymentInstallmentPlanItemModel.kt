/*
 * Parcelable holder for one installment of a repayment plan, keeping amounts as Long values and
 * deriving a localized due-date label from the raw date string.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import app.resource.ResourceStrings
import java.text.SimpleDateFormat
import java.util.Locale

@Parcelize
data class RepaymentInstallmentPlanItemModel(
    val term: Int? = null, //第几期
    var totalTerm: Int? = null,
    val capitalAmount: Long? = null, //本金
    val feeAmount: Long? = null, //手续费
    val repayAmount: Long? = null, //应还金额
    val reduceFeeAmount: Long? = null, //减免服务费
    val dueFeeAmount: Long? = null,  //欠款服务费
    val dueAmount: Long? = null, //欠款金额
    val lastRepayDate: String? = null, //最后还款时间
    val lastRepayDateStr: String? = null,
) : Parcelable {
    /**
     * Recomputed on each read: null when lastRepayDate is absent, and an empty string when it
     * cannot be parsed.
     */
    val formattedPayTime: String?
        get() {
            if (lastRepayDate == null) {
                return null
            }
            // year, month and day unit labels from resources
            val patt =
                "y'${ResourceStrings.getString(2131757237)}'M'${ResourceStrings.getString(2131757235)}'d'${ResourceStrings.getString(2131757233)}'"

            return try {
                val formatter =
                    SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())
                val date = formatter.parse(lastRepayDate)
                // Single-letter M and d print without leading zeros.
                SimpleDateFormat(patt, Locale.getDefault()).format(date)
            } catch (e: Exception) {
                ""
            }
        }
}
