/*
 * Holds an optional detail result; @JvmField makes it a public Java field with no getter.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repaymin

data class RepayMinPrePayModel(
    @JvmField val detailResult: RepayMinDetailResultModel? = null,
)
