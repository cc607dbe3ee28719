/*
 * Wraps one ResourceMenuResponse; equality and copy of the wrapper follow it.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import com.torveria.duapp.modules.mall_seller.merchant.center.model.ResourceMenuResponse

data class ResourceMenuModel(
    val response: ResourceMenuResponse,
)
