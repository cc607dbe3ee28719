/*
 * Immutable value holding one product's ids, category, title, logo and SKU description.
 */
package com.torveria.duapp.modules.du_mall_common.router.model

/**
 * Ids default to 0 and text to null.
 */
data class ProductContrastItemV3(
    val spuId: Long = 0,
    val propertyValueId:Long=0,
    val lv3CategoryId: Long = 0,
    val title: String? = null,
    val logoUrl: String? = null,
    val lv3CategoryName: String? = null,
    val skuId:Long = 0,
    val skuDesc: String? = null
)
