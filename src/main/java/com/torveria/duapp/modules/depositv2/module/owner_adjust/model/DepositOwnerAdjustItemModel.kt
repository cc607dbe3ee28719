/*
 * Plain data holder for one adjustment entry, grouping its product list with count and total
 * values.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.model

/**
 * Every property has a default, so an instance can be built with no arguments.
 */
data class DepositOwnerAdjustItemModel(
    var adjustmentNo: String? = null,
    var countSpuNum: Int = 0,
    var productList: List<ProductModel>? = null,
    var statusDesc: String? = null,
    var totalQuantity: Int = 0,
    var totalQuantityDesc: String? = null,
    var userId: Long = 0L,
    var totalAmount: Long = 0,
    var showAmount: Boolean = false

)
