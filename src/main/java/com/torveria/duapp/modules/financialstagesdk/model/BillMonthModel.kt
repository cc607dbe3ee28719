/*
 * Year and month pair, both nullable and defaulting to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class BillMonthModel(
    val year: Int? = null,
    val month: Int? = null
)
