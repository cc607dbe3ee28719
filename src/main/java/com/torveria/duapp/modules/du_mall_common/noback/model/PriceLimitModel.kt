/*
 * Parcelable holder for a flag that turns on price-limit alerts, plus optional lower and upper
 * limit prices, each with its own tip text.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PriceLimitModel(
    var checkPriceLimitForAlert: Boolean,
    var lowLimitPrice: Long? = null,
    var lowLimitTip: String? = null,
    var highLimitPrice: Long? = null,
    var highLimitTip: String? = null
): Parcelable
