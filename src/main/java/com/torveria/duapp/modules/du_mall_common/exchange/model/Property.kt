package com.torveria.duapp.modules.du_mall_common.exchange.model

/**
 * Property
 *
 * @property level
 * 属性层级
 * @property propertyValueId
 * 属性ID
 */
data class Property(
    val level: Int,
    val propertyValueId: Long,
)
