/*
 * Holds one optional tip string, null when absent.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repaymin

data class RepaymentMinTopTipsModel(
    val tips: String? = null,
)
