package com.torveria.duapp.modules.du_mall_common.model.shopping_bag

import android.view.View

/**
 * des 购物袋通用的model view类型
 */
data class ShoppingBagCommonModel(
    val viewType: ShoppingBagViewType,
    val shoppingBagView: View
)
