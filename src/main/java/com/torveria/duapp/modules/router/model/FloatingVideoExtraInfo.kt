/*
 * A parcelable holder for a single required video duration integer.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FloatingVideoExtraInfo (
    val videoDuration:Int
):Parcelable {
}
