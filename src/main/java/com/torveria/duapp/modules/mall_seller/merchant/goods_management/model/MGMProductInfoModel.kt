/*
 * Product info holding a nullable name and a nullable list of category tips.
 */
package com.torveria.duapp.modules.mall_seller.merchant.goods_management.model

data class MGMProductInfoModel(
        val name: String?,
        val categoryTips: List<MGMCategoryTipsModel>?,

)
