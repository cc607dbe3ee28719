/*
 * Carries nullable freight display data: a module title, the estimated and discounted fees as Long
 * values, and payment-method texts.
 */
package com.torveria.duapp.modules.depositv2.common.dialog.model

data class FreightInfo(
    val freightModuleTitle: String?,
    val estimatedFreightFeeDesc: String?,
    val estimatedFreightFee: Long?,
    val discountedFreightFee: Long?,
    val freightMethodTips: String?,
    val freightPayMethod: String?,
    val freightPayMethodDesc: String?,
)
