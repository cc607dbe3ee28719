/*
 * Parcelable, immutable tip made of a nullable title and body text.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TipInfoDtoModel(
        val tipTitle: String?,
        val tipText: String?,
) : Parcelable
