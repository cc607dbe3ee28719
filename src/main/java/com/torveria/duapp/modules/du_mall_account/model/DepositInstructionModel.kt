package com.torveria.duapp.modules.du_mall_account.model

/**
 * The deposit instructions page (depositInstructionDetail): its title, a notice, and one card per
 * deposit account with its debt rows and an optional link.
 */
data class DepositInstructionModel(
    val title: String? = null,
    val notice: String? = null,
    val depositAccounts: List<DepositAccountModel>? = null
)

/** One deposit account card: its name, its rows, and the link button's url and label. */
data class DepositAccountModel(
    val accountName: String? = null,
    val debtAccountItems: List<DebtAccountItemModel>? = null,
    val href: String? = null,
    val hrefShowName: String? = null
)

/** One row of a card: the item's kind, its percent label, its amount in cents, and whether it is shown bold. */
data class DebtAccountItemModel(
    val itemType: String? = null,
    val itemPercent: String? = null,
    val itemAmount: Long = 0,
    val bold: Boolean = false
)
