/*
 * A typed slider anchor holding a Long value and optional label.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

data class SliderAnchor(
    val type: String? = null,
    val value: Long = 0,
    val label: String? = null,
)
