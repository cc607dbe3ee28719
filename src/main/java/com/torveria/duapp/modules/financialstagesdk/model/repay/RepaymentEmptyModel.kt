package com.torveria.duapp.modules.financialstagesdk.model.repay

/**
 * Shown when there is nothing to repay.
 */
data class RepaymentEmptyModel(
    val desc: String? = null
)
