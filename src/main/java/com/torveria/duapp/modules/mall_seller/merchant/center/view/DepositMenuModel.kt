/*
 * Wraps one DepositMenuResponse; DepositApplyMenuModel holds the same type under another class.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import com.torveria.duapp.modules.mall_seller.merchant.center.model.DepositMenuResponse

data class DepositMenuModel(
    val response: DepositMenuResponse,
)
