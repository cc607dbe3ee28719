package com.torveria.duapp.modules.seller_order.module.delivery.model

/**
 * 推荐方式列表
 */
data class RecommendExpressCompanyModel(
    val expressTypeList: List<RecommendExpressTypeModel>?
)
