/*
 * Plain pair of nullable strings, a status description and a tip, that is not Parcelable.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class CompensatoryMonthDetail(
    val compensatoryStatusDesc: String? = null,
    val tip: String? = null
)
