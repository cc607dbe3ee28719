package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Reply of the bank card verification request: the reserved phone the code went to and the ids
 * the code confirmation sends back.
 */
data class BankCardVerifyModel(
    val mobile: String? = null,
    val authId: String? = null,
    val cdKey: String? = null
)
