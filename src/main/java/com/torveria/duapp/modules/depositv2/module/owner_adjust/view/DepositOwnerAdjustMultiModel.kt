/*
 * Groups an allocation number, state text and an optional mutable ProductModel list with totals
 * that start at zero and a showAmount flag that starts off.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.view

import com.torveria.duapp.modules.depositv2.module.owner_adjust.model.ProductModel

data class DepositOwnerAdjustMultiModel(
    val allocationNo: String? = null,
    val stateInfo: String? = null,
    val transferSkuList: MutableList<ProductModel>? = null,
    val totalQuantity: Int = 0,
    val totalAmount: Long = 0L,
    val showAmount: Boolean = false,
)
