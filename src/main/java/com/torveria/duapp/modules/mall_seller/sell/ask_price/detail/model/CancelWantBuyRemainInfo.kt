/*
 * Parcelable holder for optional cancel-timing values, made of three text fields and a
 * remaining-seconds count, each null by default.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CancelWantBuyRemainInfo(
    val addWaitTime: String? = null,
    val estCancelTime: String? = null,
    val remainTimeDesc: String? = null,
    val remainCancelSecond: Int? = null
) : Parcelable
