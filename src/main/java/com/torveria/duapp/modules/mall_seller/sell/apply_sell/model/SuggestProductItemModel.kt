/*
 * Holds one suggested product with its title, logo URLs, price, bid number and nested tag, SKU and
 * channel lists, and can be passed between Android components as a Parcelable.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes and reads every constructor property; spuId, salePrice, biddingType and
 * suggestType have no defaults, so callers must supply them.
 */
@Parcelize
data class SuggestProductItemModel(
    var spuId: Long,
    var spuTitle: String? = null,
    var logoUrl: String? = null,
    var dewuLogoUrl: String? = null,
    var invTitle: String? = null,
    var articleNumber: String? = null, // 货号
    var salePriceText: String? = null,
    var sellerBiddingNo: String? = null, //出价单号
    var salePrice: Long,
    var biddingType: Int,
    var suggestType: Int,
    var buttonText: String? = null,
    var columnNames: List<String>? = null, //属性名
    var tagInfos: List<SuggestSpuTagInfoModel>? = null,
    var skuInfos: List<SuggestSkuInfoModel>? = null,
    var channelInfoList:List<SuggestChannelInfoModel>? = null,
    var bidSource:Int? = null
) : Parcelable
