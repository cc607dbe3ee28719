/*
 * Holds an optional Task and an optional ItemMenuResponseV2. Both default to null, so it can be
 * built with either, both or neither, and readers must null-check each one.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.mall_seller.merchant.center.model.ItemMenuResponseV2
import com.torveria.duapp.modules.mall_seller.merchant.center.model.Task

@IsNotNetModel
data class SaleManageModelV2(
    val task: Task? = null,
    val merchantTradeTool: ItemMenuResponseV2? = null,
)
