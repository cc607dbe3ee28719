/*
 * Holds a non-null tag and message pair as a Parcelable.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoFloatingLogModel(
    val tag: String,
    val message: String
) : Parcelable
