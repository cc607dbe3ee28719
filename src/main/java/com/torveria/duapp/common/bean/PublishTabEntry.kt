/*
 * Parcelable integer show flag and image string, both non-null with defaults.
 */
package com.torveria.duapp.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PublishTabEntry(
    val isShow: Int = 0,
    val imageNormal: String = ""
) : Parcelable
