/*
 * Parcelable pair of an icon and content text; both nullable, with no defaults.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InsuranceInfoModel(
    val icon: String?,
    val content: String?,
) : Parcelable
