/*
 * Immutable holder for a lease channel's description, date range, day count and price texts.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parceling code from the constructor properties.
 */
@Parcelize
data class BuyLeaseChannelInfoModel(
    val serverDesc: String? = null,
    val leaseStartDate: Long = 0,
    val leaseEndDate: Long = 0,
    val leaseDay: Int? = null,
    val leaseBelowPriceText: String? = null,
    val leaseAfterPriceText: String? = null
) : Parcelable
