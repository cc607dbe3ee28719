/*
 * Parcelable value holding a flag and two range bounds, defaulting to false and -1, the same
 * values the builder starts from.
 */
package com.torveria.duapp.preloader.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ListUrlPreloaderConfig(
    val isUseCustomerRange: Boolean = false,
    val rangeStart: Int = -1,
    val rangeEnd: Int = -1
) : Parcelable
