/*
 * Plain holder for optional text content, without Parcelable support.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

data class TipsModel(
    val content: String? = null
)
