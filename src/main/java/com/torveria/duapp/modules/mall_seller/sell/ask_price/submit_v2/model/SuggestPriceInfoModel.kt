package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 描述 售价提示
 *
 */
@Parcelize
data class SuggestPriceInfoModel(
    val suggestPriceText: String? = null,
    val skuSuggestPriceList: List<SkuSuggestPriceModel>? = null
) : Parcelable
