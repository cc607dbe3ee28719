/*
 * Parcelable text style holding an optional color and font; Gson parses textColor through
 * ColorTypeAdapter, and a missing value stays null.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.torveria.duapp.modules.du_mall_common.widget.ColorTypeAdapter
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SoldConfig(
        @JsonAdapter(ColorTypeAdapter::class)
        val textColor: Int? = null,
        val font: FontConfig? = null
) : Parcelable
