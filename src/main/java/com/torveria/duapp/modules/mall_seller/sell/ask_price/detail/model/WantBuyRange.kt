/*
 * Carries one want-buy entry as a Parcelable: a price as a Long, a count and a label, all
 * defaulting to null.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WantBuyRange(
    val wantBuyPrice: Long? = null,
    val wantBuyNum: Int? = null,
    val label: String? = null
) : Parcelable
