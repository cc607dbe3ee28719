/*
 * Parcelable button data with two nullable names, an integer type and a nullable url; @Parcelize
 * generates the parcel code.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ActivityButtonModel(
    val primaryName: String?,
    val secondName: String?,
    val type: Int,
    val url: String?
) : Parcelable
