/*
 * Holds a count with an optional order number and express type; every field has a default.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class DepositSellQueryAllModel(
    val allCount: Int = 0,
    val orderNum: String? = null,
    val expressType: String? = null,
)
