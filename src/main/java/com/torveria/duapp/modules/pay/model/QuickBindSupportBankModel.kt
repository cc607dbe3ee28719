/*
 * Wraps the supported-bank payload under quickBindCard, which may be null.
 */
package com.torveria.duapp.modules.pay.model

data class QuickBindSupportBankModel(
    val quickBindCard: QuickBindSupportBankListModel?
)
