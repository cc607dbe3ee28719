package com.torveria.duapp.modules.financialstagesdk.model

/**
 * The user's bound bank cards and which card actions (change, edit mobile, unbind, re-sign) are allowed.
 */
data class BankCardListModel(
    val inBoundBankCards: List<BankCardInfo>? = null,
    val allowedChangeCard: Boolean? = null,
    val allowedEditMobile: Boolean? = null,
    val allowedUnbindCard: Boolean? = null,
    val allowedReSign: Boolean? = null
)
