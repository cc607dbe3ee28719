/*
 * Pairs one bank card with a read-only flag for whether it is selected.
 */
package com.torveria.duapp.modules.pay.repay.model

data class FLSelectedBankCardListItemModel(
    val bankCardModel: FinanceLoanRepayBankCardModel,
    val isSelected: Boolean
)
