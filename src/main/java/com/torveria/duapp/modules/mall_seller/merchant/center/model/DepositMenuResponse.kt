/*
 * Holds a deposit menu as a Parcelable: an optional title, icon and link, plus a nullable list of
 * DepositItem. isSignedConsign defaults to false when omitted.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DepositMenuResponse(
    val title: String? = null,
    val iconUrl: String? = null,
    val redirectText: String? = null,
    val redirectUrl: String? = null,
    val isSignedConsign: Boolean = false,
    val depositItems: List<DepositItem>? = null
) : Parcelable
