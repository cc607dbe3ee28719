/*
 * Pairs a MerchantMenuResponse with an optional MerchantMessageCenterModel, which defaults to null
 * when the caller passes none.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantMenuResponse
import com.torveria.duapp.modules.mall_seller.merchant.center.model.MerchantMessageCenterModel

data class MerchantIdentityModel(
    val response: MerchantMenuResponse,
    val merchantMessageCenterResponse: MerchantMessageCenterModel? = null
)
