/*
 * Bank card repay option that also holds the currently chosen card, which stays null until one is
 * set.
 */
package com.torveria.duapp.modules.pay.repay.model

import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod

data class FLBankCardPayModel(
    override var payMethod: PayMethod,
    override var isSelected: Boolean,
    var currentBankCardModel: FinanceLoanRepayBankCardModel? = null
) : FLBasePayModel(payMethod, isSelected)
