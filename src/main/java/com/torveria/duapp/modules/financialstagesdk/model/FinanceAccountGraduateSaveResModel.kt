/*
 * Wraps one nullable message string that defaults to null when omitted.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class FinanceAccountGraduateSaveResModel(
    val msg: String? = null
)
