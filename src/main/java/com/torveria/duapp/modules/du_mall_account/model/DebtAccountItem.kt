/*
 * One debt row: the amount is a Long defaulting to zero, while the percent stays text.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class DebtAccountItem(
        val itemType: String? = null,
        val itemAmount: Long = 0,
        val itemPercent: String? = null,
        val bold: Boolean = false
)
