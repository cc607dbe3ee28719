/*
 * Carries freight payment data for a pick-up shipment: freight, actual freight, discount,
 * deduction and difference amounts with their descriptions, the amount to pay, and express
 * details.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

/**
 * All fields are nullable except hasDiscount, which defaults to false.
 */
data class PayPickUpFreightInfoModel(
    val actualFreight: Long?,
    val actualFreightDesc: String?,
    val actualFreightTips: String?,
    val actualFreightTipsUrl: String?,
    val bizPayNo: String?,
    val discountAmount: Long?,
    val discountPercent: Int?,
    val deductionAmount: Long?,
    val deductionAmountRuleDesc: String?,
    val ruleDesc: String?,
    val eaNo: String?,
    val expressNo: String?,
    val expressType: String?,
    val freight: Long?,
    val freightDiff: Long?,
    val freightDiffDesc: String?,
    val payAmount: Long?,
    val pickUpTime: String?,
    val statusDesc: String?,
    val hasDiscount: Boolean = false,
    val discountUpperLimit:Long?
)
