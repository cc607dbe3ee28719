/*
 * Groups a bank card section's title, manage button, card list and add-card button, each possibly
 * null.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repayassistant

data class BankCardSectionInfo(
    val title: String? = null,
    val manageBtn: ManageBtnInfo? = null,
    val bankCards: List<BankCardItemInfo>? = null,
    val addCardBtn: AddCardBtnInfo? = null
)
