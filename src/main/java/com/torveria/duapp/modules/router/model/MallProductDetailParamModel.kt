/*
 * Parcelable parameter holder with a single flag, supportFloatVideo, which is false unless set.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MallProductDetailParamModel(
    val supportFloatVideo: Boolean = false
) : Parcelable
