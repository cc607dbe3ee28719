/*
 * Parcelable arrival-time option; isSelected is its only mutable field, so selection can change
 * without rebuilding the object.
 */
package com.torveria.duapp.modules.du_mall_common.model.add_info

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CoUltimateAccelerationArriveAgingModel(
    val arriveAging: String? = null
    , val desc: String? = null
    ,var isSelected :Boolean = false
    ,val tag : String? = null
    , val price : String? = null
) : Parcelable
