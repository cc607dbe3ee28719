/*
 * Groups optional image tips under a name with an integer minimum count; the list itself may be
 * null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.goods_management.model

data class MGMProductImageModel(
        val name: String?,
        val minLimitCount: Int,
        val imageTips: List<MGMImageTipsModel>?,
)
