/*
 * Holds one transfer order with its order number, status text, products and quantity totals.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.model

/**
 * All fields default to null or zero, so an instance can be built with no arguments.
 */
data class DepositTransferItemModel(
    /**
     * 调拨单号
     */
    var allocationNo: String? = null,
    /**
     * 商品种类数
     */
    var countSpuNum: Int = 0,
    /**
     * 调拨商品组
     */
    var productList: List<ProductModel?>? = null,
    /**
     * 状态描述
     */
    var statusDesc: String? = null,
    /**
     * 总商品数量
     */
    var totalQuantity: Int = 0,
    /**
     * 用户id
     */
    var userId: Long = 0L
)
