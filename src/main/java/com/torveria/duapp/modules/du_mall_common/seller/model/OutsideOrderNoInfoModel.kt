/*
 * Parcelable holder of a nullable title and description, generated by the Parcelize plugin.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OutsideOrderNoInfoModel(
    val title: String?,
    val desc: String?
) : Parcelable
