/*
 * Parcelable discount line whose operator string decides how the amount is shown. The isAdd,
 * isMultiply and isDivider flags are case-sensitive matches against fixed codes, so a null
 * operator makes them all false. amount puts the optional prefix and suffix (null becomes empty)
 * around either the raw number, for "MULTIPLY", or a money string from PriceFormatter.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import com.torveria.duapp.common.extension.PriceFormatter
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DiscountDetailDtoModel(
    val discountType: Int = 0,
    val discountTitle: String? = null,
    val discountAmount: Long = 0,
    val discountAmountPrefix: String? = null,
    val discountAmountSuffix: String? = null,
    val discountOperator: String? = null
) : Parcelable {
    /**
     * Same test as isMultiply. It chooses the raw branch in amount, so with prefix "-",
     * discountAmount 85 and a null suffix the result is "-85".
     */
    fun isDiscountType() = discountOperator == "MULTIPLY"

    /**
     * 是否为增价
     */
    val isAdd
        get() = discountOperator == "ADD"

    /**
     * 是否为折扣
     */
    val isMultiply
        get() = discountOperator == "MULTIPLY"

    /**
     * 是否为除法
     */
    val isDivider
        get() = discountOperator == "DIVIDE"

    /**
     * 金额
     */
    val amount
        get() = "${discountAmountPrefix ?: ""}${
            if (isDiscountType()) discountAmount else PriceFormatter.formatMoneyWithFlags(
                discountAmount,
                1,
                "0",
                false
            )}${
            discountAmountSuffix ?: ""
        }"


    /**
     * Lists all six constructor fields in declaration order.
     */
    override fun toString(): String {
        return "DiscountDetailDtoModel(discountType=$discountType, discountTitle=$discountTitle, discountAmount=$discountAmount, discountAmountPrefix=$discountAmountPrefix, discountAmountSuffix=$discountAmountSuffix, discountOperator=$discountOperator)"
    }
}
