/*
 * Nullable request stamp and station code, made Parcelable by @Parcelize for writing into a
 * Parcel.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SelectedStationModel(
    val requestStamp: String?,
    val stationCode: String?
) : Parcelable
