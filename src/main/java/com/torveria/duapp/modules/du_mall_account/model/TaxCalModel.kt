/*
 * Holds a tax estimate: a Long estimatedAmount, optional texts and TaxItemModel rows, each
 * defaulting to zero or null.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class TaxCalModel(
    val estimatedAmount: Long = 0,
    val title: String? = null,
    val channel: String? = null,
    val bottomTip: String? = null,
    val items: List<TaxItemModel>? = null
)
