/*
 * Holds three nullable read-only texts and is Parcelable through Parcelize, so it can pass between
 * Android components.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MerchantWechatInfo(
        val tipLog: String?,
        val mainText: String?,
        val subText: String?
): Parcelable
