/*
 * Codes 0 to 3 for sell-page categories: brand, series, front-end category and recommended.
 */
package com.torveria.duapp.modules.du_mall_common.constant

enum class SellCategoryType(val value: Int, val desc: String) {
    SELL_CATEGORY_BRANDS(0, "品牌"),
    SELL_CATEGORY_SERIES(1, "系列"),
    SELL_CATEGORY_FRONT_CATEGORY(2, "前端类目"),
    SELL_CATEGORY_RECOMMEND(3, "推荐")
}
