package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 自动跟价设置页model
 */
@Parcelize
data class AutoFollowPriceModel(
    val autoFollowPriceStatusInfo: AutoFollowPriceSwitchModel?,
    val autoFollowPriceRules: List<AutoFollowPriceRule>?,
    val autoFollowPriceFQ: AutoFollowPriceFrequencyModel?,
    val autoFollowPriceSkuLimit: AutoFollowPriceLowerLimitModel?,
    val isModify: Boolean //false-新增 true-回显
): Parcelable
