/*
 * Parcelable postage rule that pairs a bid price range with a merchant postage fee.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Each value defaults to 0L when not supplied.
 */
@Parcelize
data class BidPostageRuleItemModel(
    val bidMinPrice: Long = 0L,
    val bidMaxPrice: Long = 0L,
    val merchantPostageFee: Long = 0L,
) : Parcelable
