/*
 * Parcelable pair of a nullable media URL and an integer type, defaulting to null and 0.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import com.torveria.duapp.NoArgSupport

import kotlinx.android.parcel.Parcelize

@NoArgSupport
@Parcelize
data class GifImageUrlModel(
    val mediaUrl: String? = null,   // 动图URL
    val gifType: Int = 0,   // 动图类型
) : Parcelable
