/*
 * Parcelable pairing of a suggested price with a nullable high-price tip.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HighPriceFeeRateGuideModel(
    val suggestPrice: Long,
    val highPriceTip: HighPriceTipModel?
) : Parcelable
