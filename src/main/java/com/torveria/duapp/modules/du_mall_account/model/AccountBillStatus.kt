/*
 * Holds a bill status with its description texts and a bizTime.
 */
package com.torveria.duapp.modules.du_mall_account.model

/**
 * bizTime has no default and must always be set; the text fields default to null.
 */
data class AccountBillStatus(
    val status: String? = null,
    val statusDesc: String? = null,
    val bizTime: Long,
    val bizTimeDesc: String? = null
)
