package com.torveria.duapp.modules.pay.repay.model

import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod

/**
 * The repay cashier: the pay methods it supports, the one to select first, the user's bank cards,
 * and whether the bank card row's button rebinds a card instead of listing the cards.
 */
data class FinanceLoanRepayCashierModel(
    val supportPayMethods: List<PayMethod>? = null,
    val defaultPayMethod: String? = null,
    val cardList: List<FinanceLoanRepayBankCardModel>? = null,
    val isBindButtonChange: Boolean? = null
)
