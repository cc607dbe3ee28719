/*
 * Models a refund record and turns raw fields into display text: the amount goes through
 * FsStringUtils.formatMoney, and the date string is reparsed from "yyyy-MM-dd HH:mm" into a
 * pattern whose year, month and day suffixes come from string resources.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import app.resource.ResourceStrings
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 退款信息
 */
data class RefundInfo(
    val refundNo: String?,
    val fundRefundNo: String?,
    val loanApplyNo: String?,

    val fundLoanApplyNo :String? ,

    val refundAmount: Int,
    val refundStatus: Int,
    val refundStatusDesc: String?,
    val refundDesc :String?,
    val refundDate: String?,
    val fundChannelCode: String? = null
) {
    /**
     * 格式化退款金额
     */
    fun getFormattedRefundAmt() = FsStringUtils.formatMoney(refundAmount.toLong())

    /**
     * 格式化退款时间，输入格式为"yyyy-MM-dd HH:mm"，解析失败时返回空字符串
     */
    fun getFormattedRefundDate(): String? {
        // A null date returns null, while a string that fails to parse returns an empty string, so
        // callers can tell the two apart.
        return if (refundDate != null) {
            val fromFormat = "yyyy-MM-dd HH:mm"
            val toFormatYear = ResourceStrings.getString(R.string.fs_lego_year)
            val toFormatMonth = ResourceStrings.getString(R.string.fs_lego_month)
            val toFormatDay = ResourceStrings.getString(R.string.fs_lego_day)
            // Single y, M and d drop leading zeros, so a month of 05 prints as 5, while HH keeps
            // two digits.
            val toFormat = "y'${toFormatYear}'M'${toFormatMonth}'d'${toFormatDay}'HH:mm"
            try {
                // Formatters are built on each call, so no SimpleDateFormat instance is shared
                // between calls.
                val inputDateFormat = SimpleDateFormat(fromFormat, Locale.getDefault())
                val date = inputDateFormat.parse(refundDate)
                val outputDateFormat = SimpleDateFormat(toFormat, Locale.getDefault())
                outputDateFormat.format(date)
            } catch (e: Exception) {
                ""
            }
        } else {
            null
        }
    }
}
