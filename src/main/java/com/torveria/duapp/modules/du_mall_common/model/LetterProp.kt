/*
 * Gson-read Parcelable pair; JSON keys title and content map onto desc and value.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only value can be reassigned after construction.
 */
@Parcelize
data class LetterProp(
    @SerializedName("title")
    val desc: String,
    @SerializedName("content")
    var value: String,
) : Parcelable
