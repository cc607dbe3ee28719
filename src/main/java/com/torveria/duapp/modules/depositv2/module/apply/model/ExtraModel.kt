/*
 * Parcelable pair of a SKU id and a bidding type code.
 */
package com.torveria.duapp.modules.depositv2.module.apply.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExtraModel(
    val skuId: Long,
    val biddingType: Int
) : Parcelable
