/*
 * Holds one bank card's code, name, masked number, display name and icon, all nullable.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repayassistant

data class BankCardItemInfo(
    val bankCode: String? = null,
    val bankName: String? = null,
    val cardNoMask: String? = null,
    val displayName: String? = null,
    val iconUrl: String? = null,
)
