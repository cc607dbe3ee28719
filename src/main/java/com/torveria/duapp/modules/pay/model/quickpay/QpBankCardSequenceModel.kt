/*
 * Wraps an optional BankCardInfo list, null by default; the list's contents stay mutable.
 */
package com.torveria.duapp.modules.pay.model.quickpay

import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo

data class QpBankCardSequenceModel(val  bankCardList:MutableList<BankCardInfo>? = null) {
}
