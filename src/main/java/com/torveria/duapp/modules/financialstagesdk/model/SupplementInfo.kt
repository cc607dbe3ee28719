/*
 * Holds Dictionary option lists for three fields plus contact info, each defaulting to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class SupplementInfo(
    val occupation: List<Dictionary>? = null,
    val monthlyIncome: List<Dictionary>? = null,
    val education: List<Dictionary>? = null,
    val contacts: ContactInfo? = null
)
