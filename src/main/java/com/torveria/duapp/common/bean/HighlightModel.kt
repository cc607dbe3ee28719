/*
 * Parcelable pair of display text and jump URL, both defaulting to empty.
 */
package com.torveria.duapp.common.bean

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class HighlightModel(
    val text:String?="",
    val jumpUrl:String?=""
):Parcelable
