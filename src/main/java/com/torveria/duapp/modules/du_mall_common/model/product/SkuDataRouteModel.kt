/*
 * Holds an optional content text and a count defaulting to zero.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class SkuDataRouteModel(
        val contentText: String? = null,
        val num: Int = 0
)
