/*
 * Parcelable image entry keyed by property value id; the id and imgType default to 0 and url to
 * null.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PmColorBlockImageItemModel(
    val propertyValueId: Long = 0,//颜色id
    val url: String? = null,
    val imgType: Int = 0,
) : Parcelable
