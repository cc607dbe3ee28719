/*
 * Parcelable holder for a title, tip text and a target string with an integer type.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductTransModel(
    val target: String?,
    val title: String?,
    val targetType: Int?,
    val tips: String?,
) : Parcelable
