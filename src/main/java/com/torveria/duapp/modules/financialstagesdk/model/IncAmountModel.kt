/*
 * Carries an increased amount and an optional expiry date string.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class IncAmountModel(
    val incAmt: Long,
    val incExpireDate: String? = null
)
