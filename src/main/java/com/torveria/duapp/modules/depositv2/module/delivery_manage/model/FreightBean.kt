/*
 * Holds freight totals as non-null numbers: payFee and discountAmount are Long, the rest Int.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class FreightBean(
        /**
         * 本次寄卖货件总数
         */
        val productNum: Int,
        /**
         * 物流总费用
         */
        val freightFee: Int,
        val discountFee: Int,
        val payFee: Long,
        val discountRatio: Int,
        val discountAmount: Long
)
