/*
 * Holds total and used credit as Long values, with a temporary amount, its flag and an optional
 * end date.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import listitem.ApplyListItem

data class AmountDetailBillModel(
    val totalCredit: Long,
    val usedCredit: Long,
    val showTempAmount: Boolean,
    val tempAmount: Long,
    val tempAmountEndDate: String? = null
): ApplyListItem
