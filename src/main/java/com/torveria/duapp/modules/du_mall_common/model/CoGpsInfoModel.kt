/*
 * Parcelable location with an authorization flag and latitude and longitude kept as strings, all
 * null by default.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CoGpsInfoModel(
    /** 是否授权*/
    val authorized: Boolean? = null,
    /** 纬度*/
    val latitude: String? = null,
    /** 经度*/
    val longitude: String? = null,
) : Parcelable
