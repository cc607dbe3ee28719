/*
 * Parcelable label with an optional name, a color string and an integer background.
 */
package com.torveria.duapp.modules.du_mall_common.order.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomTag(val tagName: String?, val tagColor: String?, val tagBg: Int?) : Parcelable
