/*
 * Parcelable, mutable holder of a background string, an icon string and a list of texts, each of
 * them nullable.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommodityGuaranteeDto(
    var background: String? = null,
    var icon: String? = null,
    var textList: List<String>? = null
) : Parcelable
