/*
 * Parcelable virtual-order form field: title, placeholder and type code, all nullable and
 * defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VirtualOrderFormModel(
    val title: String? = null,
    val placeholder: String? = null,
    val type: Int? = null
) : Parcelable
