/*
 * Pairs an optional amount, kept as a string, with an optional description.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class TaxItem(
    val amount: String? = null,
    val desc: String? = null
)
