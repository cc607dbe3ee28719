/*
 * Wraps a single nullable switch flag, which defaults to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model.credit

data class CreditFlowSwitch(
    val switchFlag: Boolean? = null,
)
