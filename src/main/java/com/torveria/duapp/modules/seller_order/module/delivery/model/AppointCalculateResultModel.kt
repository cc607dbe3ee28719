/*
 * Holds an insurance fee and its original amount, both as Long values.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

data class AppointCalculateResultModel(
    val insuranceFee: Long,
    val originalInsuranceFee: Long
)
