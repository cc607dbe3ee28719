/*
 * Parcelable bean of two required Int values with no defaults to fall back on.
 */
package com.torveria.duapp.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BlueWordConfig(
    val contentMaxTotal: Int,
    val replyMaxTotal: Int
) : Parcelable
