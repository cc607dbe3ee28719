/*
 * Pairs a required MerchantTool with a banner ResourceMenuResponse that may be null, so users must
 * handle a missing banner.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantTool
import com.torveria.duapp.modules.mall_seller.merchant.center.model.ResourceMenuResponse

data class IMCToolsAndBannerModel(
    val merchantTool: MerchantTool,
    val banner: ResourceMenuResponse?,
)
