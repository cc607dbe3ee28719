package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 求购商品的 SKU 信息（价格单位：分）
 */
@Parcelize
data class SkuInfoModel(
    val skuId: Long? = null,
    val sskuId: Long? = null,
    val spuId: Long? = null,
    val spuTitle: String? = null,
    val skuPic: String? = null,
    val skuProp: String? = null,
    val skuPrice: Long? = null,
    val skuPriceTitle: String? = null,
    val skuQuantity: Int? = null,
    val wantBuySubmitMinPrice: Long? = null, // 求购最低可出价
    val brandName: String? = null,
    val brandLogo: String? = null,
    val brandUrl: String? = null,
) : Parcelable
