/*
 * Parcelable item holding an optional url and text, plus an integer selected value that defaults
 * to 0.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QaImageTextCapacityItemModel(
    val url: String? = null,
    val text: String? = null,
    val selected: Int = 0
) : Parcelable
