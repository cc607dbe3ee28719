/*
 * Holds one price-reduction stage, which can be passed between Android components as a Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Generates the Parcelable code from the constructor properties.
 */
@Parcelize
data class PriceReductionStageModel(
    val minAmount: Long, //最小降价金额
    val maxAmount: Long, //最大降价金额
    val tips: String?,  //阶梯tips
    val canClick: Boolean //是否可以点击
) : Parcelable {
}
