/*
 * Carries the frequency-control wording and its on/off flag as a Parcelable value.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only autoFrequencyLimit is a var, so it alone can change after construction.
 */
@Parcelize
data class AutoFollowPriceFrequencyModel(
    val fqExplain: String?,
    val fqDesc: String?, //频控描述
    var autoFrequencyLimit: Boolean //频控是否生效
): Parcelable
