/*
 * Holds the outcome of a single repayment, including coupon and actual amounts plus optional popup
 * and minimum-repayment models. Unlike RepayInfo it is not Parcelable, but it formats amount and
 * time the same way on each read.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import app.resource.ResourceStrings
import java.text.SimpleDateFormat
import java.util.Locale

class RepayResult(
        val repayNo: String?,// 本次还款编号
        val status: Int,// 还款结果状态
        val amount: Int,// 还款金额
        val repayFailReason: String? = null,
        val creditTip: String? = "",
        val fundChannelCode: String? = null,
        val repayTime: String? = null,
        val statusDesc: String? = null,
        val mobile: String? = null,// 用户手机号
        val actualRepayAmount: Long? = null,// 实际还款金额
        val repayCouponAmount: Long? = null,// 优惠券抵扣金额
        val popWindow: FinancePopWindowModel? = null,
        val minimumRepayInfo: MinimumRepayInfoModel? = null,
) {
        /**
         * Formats amount, not actualRepayAmount or repayCouponAmount, after widening it to Long.
         */
        val formattedPayAmount: String?
                get() = FsStringUtils.formatMoney(amount.toLong())
        /**
         * 格式化时间
         */
        val formattedPayTime: String?
                get() {
                        repayTime ?: return null
                        // The quoted resource labels are printed literally between the year, month
                        // and day numbers, followed by HH:mm.
                        val pattern = "y'${ResourceStrings.getString(R.string.fs_year)}'M'${ResourceStrings.getString(R.string.fs_month)}'d'${ResourceStrings.getString(R.string.fs_day)}'HH:mm"
                        return try {
                                // A null repayTime yields null; text that does not match
                                // yyyy-MM-dd HH:mm yields an empty string.
                                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                                val parse = simpleDateFormat.parse(repayTime)
                                SimpleDateFormat(pattern, Locale.getDefault()).format(parse)
                        } catch (e: Exception) {
                                ""
                        }
                }

        companion object
}
