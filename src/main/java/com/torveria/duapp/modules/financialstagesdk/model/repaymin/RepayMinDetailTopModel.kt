/*
 * Holds one optional detail result, which stays null unless a caller supplies it.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repaymin

data class RepayMinDetailTopModel(
    val detailResult: RepayMinDetailResultModel? = null,
)
