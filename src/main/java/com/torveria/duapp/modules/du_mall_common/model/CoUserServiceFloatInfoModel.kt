/*
 * Optional title plus an optional list of key/value detail entries; both default to null.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CoUserServiceFloatInfoModel(
    val title: String? = null,
    val floatDetailList: List<CoUserServiceFloatDetailModel>? = null
) : Parcelable
