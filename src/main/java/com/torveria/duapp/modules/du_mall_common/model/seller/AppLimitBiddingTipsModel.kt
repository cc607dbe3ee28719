/*
 * Bundles two tip strings, cancel and confirm LimitButtonModel values, an AdditionalTipModel and
 * two banner strings into one Parcelable value, so the two nested model types must also be
 * parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppLimitBiddingTipsModel(
    val limitBiddingTip: String?,
    val limitBiddingTopTip: String?,
    val cancelButton: LimitButtonModel?,
    val confirmButton: LimitButtonModel?,
    val additionalTip: AdditionalTipModel?,
    val bannerUrl: String?,
    val bannerImgUrl: String?
) : Parcelable
