/*
 * Immutable display data for one owner-adjustment entry. Every field defaults to null, zero or
 * false, so an instance can be built with no arguments.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.view

data class DepositAdjustOwnerInfoModel(

    /**
     * 转移单号
     */
    val adjustmentNo: String? = null,

    /**
     * 创建时间
     */
    val createTime: String? = null,

    /**
     * 仓库区域名称
     */
    val warehouseZoneName: String? = null,

    /**
     * 总金额
     */
    val totalAmount: Long = 0,

    /**
     * 是否展示金额
     */
    val showAmount: Boolean = false
)
