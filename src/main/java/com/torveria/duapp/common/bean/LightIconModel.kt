/*
 * Parcelable holder of three nullable icon strings, each defaulting to an empty string.
 */
package com.torveria.duapp.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LightIconModel(
    val unLight:String?="",
    val light:String?="",
    val lightAe:String?="",
):Parcelable
