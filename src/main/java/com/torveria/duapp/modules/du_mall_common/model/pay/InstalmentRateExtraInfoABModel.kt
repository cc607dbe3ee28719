/*
 * Carries the A/B flag that decides whether the cashier shows installment interest.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

data class InstalmentRateExtraInfoABModel(
    val fq_cashier_interest_show: String? = null,
)
