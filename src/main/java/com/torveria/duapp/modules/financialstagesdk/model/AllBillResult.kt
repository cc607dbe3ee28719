/*
 * Carries a year's monthly bills, its neighbouring years, a history flag and a tip; every field is
 * nullable.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class AllBillResult(
    val nextYear: Int? = null,
    val year: Int? = null,
    val lastYear: Int? = null,
    val monthlyBillList: List<OutBillsItem>? = null,
    val showHistory: Boolean? = false,
    val tip: String? = null
)
