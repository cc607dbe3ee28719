/*
 * Wraps a DepositMenuResponse, the same type DepositMenuModel holds; only the class differs.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import com.torveria.duapp.modules.mall_seller.merchant.center.model.DepositMenuResponse

data class DepositApplyMenuModel(
    val response: DepositMenuResponse,
)
