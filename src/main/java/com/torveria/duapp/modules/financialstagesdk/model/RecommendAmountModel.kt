/*
 * Holds an optional amount and its display text, both nullable.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class RecommendAmountModel(
    val amount: Long? = null,
    val amountView: String? = null
)
