/*
 * Parcelable cover media type, URL and size, read from JSON under short keys.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson reads the keys mt, u, w and h, not the property names.
 */
@Parcelize
open class TrendDetailCoverModel(
    @SerializedName("mt")
    var mediaType: String? = "",
    @SerializedName("u")
    var url: String? = "",
    @SerializedName("w")
    var width: Int = 0,
    @SerializedName("h")
    var height: Int = 0
) : Parcelable
