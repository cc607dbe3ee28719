/*
 * Wraps one NewTaskV2; equality and copy of the wrapper follow it.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import com.torveria.duapp.modules.mall_seller.merchant.center.model.NewTaskV2

data class NewTaskModelV2(
    val task: NewTaskV2,
)
