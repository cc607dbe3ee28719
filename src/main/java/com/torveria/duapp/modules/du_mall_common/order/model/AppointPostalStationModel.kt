/*
 * Holds one selectable postal station, with its location, display texts, brand and product data,
 * as a Parcelable that can travel in a Bundle.
 */
package com.torveria.duapp.modules.du_mall_common.order.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppointPostalStationModel(
    val code: String?,
    val address: String?,
    val longitude: Double,
    val latitude: Double,
    val name: String?,
    val distanceText: String?,
    val businessText: String?,
    val businessTime: String?,
    val label: String?,
    var isSelect: Boolean,
    val stationBrandName: String?,
    val productCode: String?,
    val companyId: Long?,
    val needWriteOff: Boolean?
) : Parcelable
