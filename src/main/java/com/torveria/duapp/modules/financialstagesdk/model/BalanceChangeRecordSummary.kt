/*
 * Bundles a nullable lastId with a nullable, mutable list of BalanceChangeRecord.
 */
package com.torveria.duapp.modules.financialstagesdk.model

/**
 * The list defaults to null, not to an empty list.
 */
data class BalanceChangeRecordSummary(
    val lastId: Long?,
    val balanceChangeRecordList: MutableList<BalanceChangeRecord>? = null
)
