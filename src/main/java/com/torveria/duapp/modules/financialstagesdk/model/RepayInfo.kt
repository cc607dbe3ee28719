/*
 * Holds one repayment record that can be passed in a Parcel, deriving flags and display text from
 * its raw fields. Status 2 means success and way code 4 means installment, and the amount and time
 * getters reformat on every read.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import kotlinx.android.parcel.Parcelize
import app.resource.ResourceStrings
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Only constructor properties are parcelled, so the getters below are recomputed from them after
 * unparcelling.
 */
@Parcelize
data class RepayInfo(
    // 还款状态, 2=还款成功
    val repayStatus: Int,
    // 还款金额
    val repayAmount: Int,
    // 还款时间
    val repayTime: String?,
    // 还款订单号
    val repayApplyNo: String?,
    // 还款状态描述
    val repayStatusDesc: String?,
    // 还款失败原因
    val repayFailReason: String?,
    val creditTip: String?,
    // 还款渠道, 4=分期
    val repayWayCode:Int,

    val billInstallmentBizOrderNo: String? = null,
    val billInstallmentLoanApplyNo: String? = null,
    var fundChannelCode: String? = null

) : Parcelable{
    // 是否分期
    val isInstallment:Boolean
        get() = repayWayCode == 4

    // 判断还款是否成功
    val isRepaySuccess:Boolean
        get() = repayStatus == 2

    /**
     * Widens the Int amount to Long before formatting.
     */
    val formattedPayAmount:String?
        get() = FsStringUtils.formatMoney(repayAmount.toLong())


    /**
     * 格式化时间
     */
    val formattedPayTime:String?
        get() {
            repayTime ?: return null
            // The resource labels sit inside quotes, so SimpleDateFormat prints them literally,
            // and the single M prints a month of 05 as 5.
            val pattern = "y'${ResourceStrings.getString(R.string.fs_year)}'M'${ResourceStrings.getString(R.string.fs_month)}'d'${ResourceStrings.getString(R.string.fs_day)}'HH:mm"
            return try {
                // The input must match yyyy-MM-dd HH:mm; a null time gives null and an unparseable
                // one gives an empty string.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                val parse = simpleDateFormat.parse(repayTime)
                SimpleDateFormat(pattern, Locale.getDefault()).format(parse)
            } catch (e: Exception) {
                ""
            }
        }

}
