/*
 * One balance change entry, usable wherever an ApplyListItem is expected.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import listitem.ApplyListItem

/**
 * Only changeAmount has no default, so every construction must pass it, even as null.
 */
data class BalanceChangeRecord(
    val balanceChangeTitle:String? = null,
    val changeAmount: String?,
    val changeTime: String?=null,
    val changeDesc: String? = null
) : ApplyListItem
