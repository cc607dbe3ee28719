package com.torveria.duapp.modules.du_mall_common.exchange.model

/**
 * One sale property of a product (name and value), with the level and image of the property value
 * that carries the picture.
 */
data class PdPropertyItemModel(
    val propertyId: Long = 0,
    val name: String = "",
    val value: String = "",
    val showValue: Boolean = true,
    val propertyValueId: Long = 0,
    val picPropertyValueLevel: Int = 0,
    val url: String? = null
)
