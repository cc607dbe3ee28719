/*
 * Holds an optional title and detail URL, parcelled by generated Parcelize code.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderIdentifyDetailModel(
    val title: String? = null,
    val detailUrl: String? = null
) : Parcelable
