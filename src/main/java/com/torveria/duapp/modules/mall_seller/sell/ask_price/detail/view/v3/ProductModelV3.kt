/*
 * Pairs a required SKU info model with a nullable mobile info object in one data class, giving it
 * value-based equality and copy().
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.MobileInfoDTO
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.SkuInfoModel

@IsNotNetModel
data class ProductModelV3(
    val skuInfo: SkuInfoModel,
    val mobileInfo: MobileInfoDTO?,
)
