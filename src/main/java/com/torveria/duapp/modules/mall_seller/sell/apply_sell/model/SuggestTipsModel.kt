/*
 * Wraps a single nullable remark string so it can be parcelled on its own.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SuggestTipsModel(
    var suggestRemark:String? = null
):Parcelable
