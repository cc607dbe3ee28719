/*
 * Parcelable detail section with an optional title, optional text lines and an integer type.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class IdentifyDetailItems(
    val identifyDetailTitle: String?,
    val identifyDetails: List<String>?,
    val type: Int
) : Parcelable
