/*
 * Parcelable pair of a nullable symbol and its explanation text, so it can travel in Android
 * bundles.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChannelAdditionInfoModel(
    val symbol: String? = null,
    val explain:String? = null) : Parcelable
