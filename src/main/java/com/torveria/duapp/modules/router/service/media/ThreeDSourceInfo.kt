/*
 * Pairs a 3D source url with its key; Parcelize makes it parcelable.
 */
package com.torveria.duapp.modules.router.service.media

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ThreeDSourceInfo(
    val url: String,
    val key: String
) : Parcelable
