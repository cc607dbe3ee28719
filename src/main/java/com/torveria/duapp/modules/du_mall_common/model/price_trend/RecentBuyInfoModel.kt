/*
 * Holds one recent purchase record as a Parcelable, so it can be passed in Android bundles and
 * intents.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecentBuyInfoModel(
    var avatar: String?,
    val bizType: Int?,
    val formatTime: String?,
    val price: Long?,
    val priceUnit: String? = null,
    val propertiesValues: String?,
    val subBizType: Int?,
    var userName: String?,
    val orderSubTypeName: String?,
    val rowKey: String? = null,
    var canHideFlag: Boolean? = null,
    val changeText: List<String>? = null
) : Parcelable
