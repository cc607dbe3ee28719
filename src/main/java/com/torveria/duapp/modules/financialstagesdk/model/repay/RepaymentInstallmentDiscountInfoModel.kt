/*
 * Holds optional coupon, credit-promotion and extra-discount text for a repayment installment,
 * parcelable so Android components can pass it along.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from these constructor properties; all default to null, and
 * the amount is kept as a string.
 */
@Parcelize
data class RepaymentInstallmentDiscountInfoModel(
    /**
     * 折扣券id
     */
    val couponId: String? = null,
    /**
     * 额度提升ID
     */
    val creditPromotionId: String? = null,
    /**
     * 提额营销卡片展示
     */
    val display: String? = null,
    /**
     * 额外优惠金额
     */
    val discountAmount: String? = null,
    /**
     * 提额营销卡片弹框里的内容
     */
    val discountMessage: String? = null
) : Parcelable
