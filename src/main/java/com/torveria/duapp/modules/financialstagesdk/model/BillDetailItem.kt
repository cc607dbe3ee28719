/*
 * Wraps one summary bill, possibly null, as an apply list item.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import listitem.ApplyListItem

data class BillDetailItem(
    val data: SummaryBill? = null
): ApplyListItem
