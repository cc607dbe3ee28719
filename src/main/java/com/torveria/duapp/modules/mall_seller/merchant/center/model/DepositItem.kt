/*
 * Holds one deposit entry as a Parcelable. Its title, subtitle, icon and link may each be null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DepositItem(
    val title: String? = null,
    val subtitle: String? = null,
    val iconUrl: String? = null,
    val redirectUrl: String? = null
) : Parcelable
