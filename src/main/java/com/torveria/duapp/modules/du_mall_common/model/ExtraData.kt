/*
 * Parcelable holder of two nullable string fields that default to empty, and an optional map of
 * Gson JSON elements.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.google.gson.JsonElement
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@NoArgSupport
@Parcelize
data class ExtraData constructor(
    val hideFrontLabel: String? = "",
    val isWhite: String? = "",
    val detailExtMap: @RawValue Map<String, JsonElement>? = null,
) : Parcelable {
}
