/*
 * Describes one allocation with several SKUs; every field is optional, with null defaults and a
 * total quantity of zero.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.view

import com.torveria.duapp.modules.depositv2.module.transfer.model.ProductModel

data class DepositTransferMultiModel(
    val allocationNo: String? = null,// 调拨单号
    val stateInfo: String? = null,// 调拨状态
    val transferSkuList: List<ProductModel>? = null,
    val totalQuantity: Int = 0
)
