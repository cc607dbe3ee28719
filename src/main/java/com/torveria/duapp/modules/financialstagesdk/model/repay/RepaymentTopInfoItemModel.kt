/*
 * Top summary data for repayment: the repay amount and the installmentable amount as Long values.
 * Optional coupon tip and coupon banner objects default to null when absent.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repay

import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel
import com.torveria.duapp.modules.financialstagesdk.model.RepayCouponTipDTOModel

data class RepaymentTopInfoItemModel(
    val repayAmount: Long,
    val installmentableAmount: Long,
    val repayCouponTipDTO: RepayCouponTipDTOModel? = null,
    val repayCouponBannerInfoDTO: FinancePopWindowModel? = null
)
