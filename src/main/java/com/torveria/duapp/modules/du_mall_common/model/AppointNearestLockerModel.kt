/*
 * Holds one locker's text fields, three cell-availability strings, company code and coordinates.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppointNearestLockerModel(
    val label: String?,
    val name: String?,
    val address: String?,
    val distanceText: String?,
    val smallCellAvailable: String?,
    val midCellAvailable: String?,
    val bigCellAvailable: String?,
    val lockerCompanyCode: String?,
    val longitude: Double,
    val latitude: Double,
    var isSelect:Boolean
) : Parcelable
