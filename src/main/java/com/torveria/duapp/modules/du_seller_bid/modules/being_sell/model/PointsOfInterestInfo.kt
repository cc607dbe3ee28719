/*
 * Bundles an optional guide description with optional hyperlink-bearing text items, Parcelable so
 * it can pass between Android components.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PointsOfInterestInfo(
    val guideDesc: String?,
    val highLightList: List<TextHyperlinkModel>?
) : Parcelable
