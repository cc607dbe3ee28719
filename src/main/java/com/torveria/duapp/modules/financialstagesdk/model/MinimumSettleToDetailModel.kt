/*
 * Carries order, loan-application and fund-channel identifiers, each nullable and null by default.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class MinimumSettleToDetailModel(
    val bizOrderNo: String? = null,
    val loanApplyNo: String? = null,
    val fundChannelCode: String? = null,
)
