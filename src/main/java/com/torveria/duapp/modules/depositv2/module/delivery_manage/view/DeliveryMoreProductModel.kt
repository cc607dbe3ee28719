/*
 * Holds a nullable product list plus a separately stored totalNum, not computed from it.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

data class DeliveryMoreProductModel(
    val totalNum: Int,
    val productList: List<DeliveryProductModel>?,
)
