/*
 * Parcelable pair of nullable strings, a top line and a description, for a price hover.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShowLayerPriceHoverModel(
    val showLayerPriceHoverTop: String?,
    val showLayerPriceHoverDesc: String?
) : Parcelable
