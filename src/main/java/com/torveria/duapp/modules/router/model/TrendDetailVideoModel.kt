/*
 * Parcelable video part of a trend detail, read by Gson from short keys; type defaults to 3, width
 * and height to 0, and url to an empty string.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
class TrendDetailVideoModel(
    @SerializedName("t") var type: Int = 3,
    @SerializedName("u") var url: String? = "",
    @SerializedName("w") var width: Int = 0,
    @SerializedName("h") var height: Int = 0): Parcelable
