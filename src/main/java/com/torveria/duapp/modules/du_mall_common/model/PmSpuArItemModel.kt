/*
 * One AR-capable product entry; its text fields stay null when absent, and its numeric IDs default
 * to 0.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PmSpuArItemModel(
    val spuId: Long = 0,
    val logoUrl: String? = null,
    val title: String? = null,
    val propertyValueId: Long = 0,
    val arFileBD: String? = null,
) : Parcelable
