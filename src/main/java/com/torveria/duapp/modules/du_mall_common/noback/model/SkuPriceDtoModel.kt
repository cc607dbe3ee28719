/*
 * Parcelable holder pairing an optional list of price entries with one SKU's info and a
 * sales-trends flag.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so it can pass through
 * Intents and Bundles.
 */
@Parcelize
data class SkuPriceDtoModel(
        // 套餐列表
        var skuPriceList: List<PriceDtoModel>? = null,
        // 默认显示套餐
        var skuDto: SkuInfoDtoModel? = null,
        var showSalesTrends: Boolean = false
) : Parcelable {
}
