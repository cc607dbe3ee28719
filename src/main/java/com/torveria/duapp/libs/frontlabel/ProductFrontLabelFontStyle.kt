/*
 * Holds text styling values for a label (colors, sizes, bold flag, alignment) read from JSON by
 * Gson, with the three Int color fields parsed through ColorTypeAdapter, and made Parcelable by
 * @Parcelize.
 */
package com.torveria.duapp.libs.frontlabel

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.torveria.duapp.NoArgSupport
import com.torveria.duapp.modules.du_mall_common.widget.ColorTypeAdapter
import kotlinx.android.parcel.Parcelize

/**
 * Every property is nullable, so callers must handle null even where a default exists; sizes stay
 * strings.
 */
@NoArgSupport
@Parcelize
data class ProductFrontLabelFontStyle(
    val color: String? = "",
    val width: String? = "",
    val height: String? = "",
    @JsonAdapter(ColorTypeAdapter::class)
    val fontColor: Int? = 0,
    @JsonAdapter(ColorTypeAdapter::class)
    val frameColor: Int? = 0,
    @JsonAdapter(ColorTypeAdapter::class)
    val textBgColor: Int? = 0,
    val isBold: Boolean? = false,
    val fontSize: String? = null,
    val overlay: String? = null,
    val fontMutiColors: String? = null,
    val alignment: String? = null,
    val useOriginalSize: String? = null
) : Parcelable
