/*
 * Holds optional Float width and height, both null by default, and is Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PromoteTagImageStyle(
  val width: Float? = null,
  val height: Float? = null
) : Parcelable
