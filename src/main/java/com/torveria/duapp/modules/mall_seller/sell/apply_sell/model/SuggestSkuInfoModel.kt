/*
 * Pairs optional prop text with a skuId, which has no default, so every caller must supply it.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SuggestSkuInfoModel(
        var prop:String? = null,
        var skuId:Long
):Parcelable
