/*
 * Button title and id, both nullable strings defaulting to null.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

data class ButtonModel(
    val title: String? = null,
    val id: String? = null
)
