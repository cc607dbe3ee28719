/*
 * Parcelable image reference whose url may be null, while width and height have no defaults and
 * must always be supplied.
 */
package com.torveria.duapp.modules.pay.ccv2.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class InstalmentTitleImgModel(
    // 图片
    val url: String? = null,

    val width: Int,
    val height: Int
) : Parcelable
