package com.torveria.duapp.modules.financialstagesdk.model

/**
 * What the user filled in before: each entry is the chosen dictionary option, matched by code.
 */
data class UserAdditionalInfo(
    val education: Dictionary? = null,
    val monthlyIncome: Dictionary? = null,
    val career: Dictionary? = null
)
