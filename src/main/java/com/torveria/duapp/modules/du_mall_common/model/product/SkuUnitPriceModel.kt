/*
 * Holds an optional unit price as text, null when absent.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class SkuUnitPriceModel(
    val unitPrice: String? = null
)
