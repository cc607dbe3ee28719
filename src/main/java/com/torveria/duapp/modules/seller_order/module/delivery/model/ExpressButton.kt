package com.torveria.duapp.modules.seller_order.module.delivery.model

/**
 * @类描述：按钮缺省态id
 */
data class ExpressButton(
    val id: String? = null,
    val title: String? = null
)
