/*
 * Display data for an adjustment that moves a single SKU, read by DepositOwnerAdjustSingleView. A
 * null transferSku leaves the product area unfilled, and showAmount decides whether the amount
 * group is visible.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.view

import com.torveria.duapp.modules.depositv2.module.owner_adjust.model.ProductModel

data class DepositAdjustOwnerSingleModel(

    /**
     * 转移单号
     */
    val adjustmentNo: String? = null,

    /**
     * 状态描述
     */
    val statusDesc: String? = null,

    /**
     * sku
     */
    val transferSku: ProductModel? = null,

    /**
     * 总数量
     */
    val totalQuantity: Int = 0,

    /**
     * 总金额
     */
    val totalAmount: Long = 0,

    /**
     * 是否展示金额
     */
    val showAmount: Boolean = false
)
