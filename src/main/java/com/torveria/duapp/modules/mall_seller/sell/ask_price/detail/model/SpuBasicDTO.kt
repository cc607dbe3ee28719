package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 求购详情的商品信息
 */
@Parcelize
data class SpuBasicDTO(
    val skuInfo: SkuInfoModel? = null,
) : Parcelable
