/*
 * Pairs a nullable icon string with nullable content text, made Parcelable by @Parcelize.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InsuranceInfoModel(
    val icon: String?,
    val content: String?,
) : Parcelable
