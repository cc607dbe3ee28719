/*
 * Wraps one BidTaskModel; equality and hashing of the wrapper follow it.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import com.torveria.duapp.modules.mall_seller.merchant.center.model.BidTaskModel

data class BidTaskItemModel(
    val bidTask: BidTaskModel,
)
