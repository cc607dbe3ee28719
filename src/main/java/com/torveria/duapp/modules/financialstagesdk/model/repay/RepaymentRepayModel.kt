/*
 * Repayment option whose selection flag and bank card fields are vars, so they can change after
 * construction while the amount stays fixed.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repay

import com.torveria.duapp.modules.financialstagesdk.model.BankCardListModel

data class RepaymentRepayModel(
    val isOnlyRepay: Boolean,
    var isSelected: Boolean,
    val repayAmount: Long,
    var bankCardModel: BankCardListModel? = null,
    var bankCardName: String? = null
)
