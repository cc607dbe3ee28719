/*
 * Wraps an optional free brokerage info object, null by default, so it can be passed between
 * Android components as a Parcelable.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.noback.model.ConfirmFreePoundageInfo
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RateActivityDtoModel(
    val freeBrokerageInfo: ConfirmFreePoundageInfo? = null,
) : Parcelable
