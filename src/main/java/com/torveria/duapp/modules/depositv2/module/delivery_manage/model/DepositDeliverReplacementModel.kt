/*
 * Every field has a default, so building it with no arguments gives null strings and type 0.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class DepositDeliverReplacementModel(
    val orderNum: String? = null,
    val returnExpressType: String? = null,
    val sourceNo: String? = null,
    val type: Int = 0,
)
