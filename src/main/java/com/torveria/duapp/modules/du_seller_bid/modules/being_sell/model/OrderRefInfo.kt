/*
 * Parcelable pair of a tip text and a nullable list of order-number strings.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderRefInfo(
        val tips: String?,
        val orderNos: List<String>?
        ) :Parcelable
