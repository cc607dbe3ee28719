/*
 * Parcelable image record keyed by cspuId and propertyValueId; both ids default to 0, url to null
 * and imgType to -1.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import com.torveria.duapp.NoArgSupport

import kotlinx.android.parcel.Parcelize

@NoArgSupport
@Parcelize
data class ImageModel(

    val cspuId: Long = 0,

    val propertyValueId: Long = 0,

    val url: String? = null,

    val imgType: Long? = -1L
) : Parcelable
