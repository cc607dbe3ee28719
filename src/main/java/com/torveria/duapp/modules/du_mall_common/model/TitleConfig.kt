/*
 * Styles a title with an optional color and an optional nested FontConfig, and is Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.torveria.duapp.modules.du_mall_common.widget.ColorTypeAdapter
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TitleConfig(
    @JsonAdapter(ColorTypeAdapter::class)
    val textColor: Int? = null,
    val font: FontConfig? = null
) : Parcelable {

    override fun toString(): String {
        return "TitleConfig(textColor=$textColor, font=$font)"
    }
}
