package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.noback.model.AccessoriesTipModel
import com.torveria.duapp.modules.du_mall_common.noback.model.SkuPriceDtoModel
import kotlinx.android.parcel.Parcelize

/**
 * spu 简要信息模型
 */
@Parcelize
data class SpuBasicDtoModel constructor(
    val accessoriesTips: AccessoriesTipModel? = null, // 配件说明
    var skuPriceDto: SkuPriceDtoModel? = null, // sku价格
    var brandNewWatermarkUrl: String?, // 角标url
) : Parcelable
