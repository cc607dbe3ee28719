/*
 * Parcelable holder for one label font color, stored as an ARGB Int.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.model

import android.graphics.Color
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.torveria.duapp.modules.du_mall_common.widget.ColorTypeAdapter
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BaseProductLabelFontStyleModel(
  @JsonAdapter(ColorTypeAdapter::class)
  val fontColor: Int = Color.TRANSPARENT) : Parcelable
