/*
 * Pairs an integer type with nullable SummaryBill data as an ApplyListItem.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import listitem.ApplyListItem

data class SummaryItem(
    val type: Int,
    val data: SummaryBill?
): ApplyListItem
