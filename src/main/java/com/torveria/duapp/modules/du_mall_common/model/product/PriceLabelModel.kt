/*
 * Holds an optional price label text, which is null when absent.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class PriceLabelModel(
    val text: String? = null
)
