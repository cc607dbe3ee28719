/*
 * Pairs an express type value with its description, both nullable.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

data class RecommendExpressTypeModel(
    val expressType: String?,
    val expressTypeDesc: String?
)
