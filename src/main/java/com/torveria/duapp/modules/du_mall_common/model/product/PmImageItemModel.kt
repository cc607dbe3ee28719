package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 图片item
 */
@Parcelize
data class PmImageItemModel(
    val url: String? = null,
    val propertyValueId: Long = 0,
) : Parcelable
