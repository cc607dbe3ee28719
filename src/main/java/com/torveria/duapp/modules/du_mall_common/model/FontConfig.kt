/*
 * Parcelable font size and weight, each optional and null by default.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FontConfig(
    val size: Int? = null,
    val weight: Int? = null,
) : Parcelable
