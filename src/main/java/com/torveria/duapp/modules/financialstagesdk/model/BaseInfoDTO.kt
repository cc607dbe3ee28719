/*
 * Data holder for three nullable string values; any may be null, so readers must check each.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class BaseInfoDTO(
    val education: String?,
    val career: String?,
    val monthlyIncome: String?
)
