package com.torveria.duapp.modules.financialstagesdk.model

/**
 * The user's bound bank cards and whether the card used for repayment may be changed.
 */
data class BankCardListModel(
    val inBoundBankCards: List<BankCardInfo>? = null,
    val allowedChangeCard: Boolean? = null
)
