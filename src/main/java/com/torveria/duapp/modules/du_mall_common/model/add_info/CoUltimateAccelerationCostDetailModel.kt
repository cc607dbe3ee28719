/*
 * Parcelable cost line with title, description and price; all three are nullable strings.
 */
package com.torveria.duapp.modules.du_mall_common.model.add_info

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CoUltimateAccelerationCostDetailModel(
    val title: String? = null
    , val desc: String? = null
    , val price : String? = null
) : Parcelable
