/*
 * Holds a quota as a raw Long amount, defaulting to zero, plus display text.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.model

data class QuotaModel(
    val amount: Long = 0,
    val amountView: String? = null,
)
