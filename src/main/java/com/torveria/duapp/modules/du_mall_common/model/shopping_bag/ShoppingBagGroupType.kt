package com.torveria.duapp.modules.du_mall_common.model.shopping_bag

/**
 * des 购物袋分组对应的group type 区分是购物车的全部分组，商兑分组，满减分组
 */
enum class ShoppingBagGroupType {
    /**
     * Carried inside the Parcelable ShoppingBagCustomModel together with shoppingBagGroupId.
     */
    ALL, //购物车全部分组
    LIFE_HALL, // 商兑分组
    FULL_REDUCE// 满减分组
}
