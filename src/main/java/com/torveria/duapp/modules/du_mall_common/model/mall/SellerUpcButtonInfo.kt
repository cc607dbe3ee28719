/*
 * Pairs a numeric button type with an optional label, parcelable between Android components.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SellerUpcButtonInfo(
    val type: Int,
    val text: String?
) : Parcelable
