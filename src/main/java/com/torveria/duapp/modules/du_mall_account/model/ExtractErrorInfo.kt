/*
 * Groups control texts, nested risk and debt details and placeholders into one immutable value.
 */
package com.torveria.duapp.modules.du_mall_account.model

/**
 * Each field has a default: null, or 0 for userId.
 */
data class ExtractErrorInfo(
    val controlHead: String? = null,
    val controlResult: String? = null,
    val ensureButtonName: String? = null,
    val userId: Long = 0,
    val withdrawOrderNo: String? = null,
    val controlTitle: String? = null,
    val riskControlDetails: RiskControlDetails? = null,
    val debtControlDetails: DebtControlDetails? = null,
    val placeHolders: List<PlaceHolder>? = null,
)
