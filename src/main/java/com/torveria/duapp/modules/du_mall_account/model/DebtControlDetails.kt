/*
 * Bundles a debt summary's texts and two Long amounts, both defaulting to zero, with its detail
 * rows.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class DebtControlDetails(
    val debtTitle: String? = null,
    val debtSubTitle: String? = null,
    val waitPayAmount: Long = 0,
    val waitPayName: String? = null,
    val debtPayButtonName: String? = null,
    val debtCalNo: String? = null,
    val deductionAmountName: String? = null,
    val actualDeductionAmount: Long = 0,
    val debtDetails: List<DebtDetails>? = null

)
