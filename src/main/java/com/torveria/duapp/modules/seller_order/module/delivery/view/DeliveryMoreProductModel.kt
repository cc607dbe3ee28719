/*
 * Carries a total count together with an optional list of products.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointProductDTO

data class DeliveryMoreProductModel(
    val totalNum: Int,
    val productList: List<AppointProductDTO>?
)
