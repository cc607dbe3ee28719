/*
 * Wraps the two Management sections of a bidding menu, sales and sell, either of which may be
 * absent.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Both properties default to null when not passed.
 */
@Parcelize
data class BiddingMenuResponse(
    val salesManagement: Management? = null,
    val sellManagement: Management? = null

):Parcelable
