/*
 * Wraps a required BankCardInfo with mutable selected and bound flags, both false by default.
 */
package com.torveria.duapp.modules.pay.model

import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo

data class CreditCardListItemModel(
    val cardInfoModel: BankCardInfo,
    var isSelected: Boolean = false,
    var isBinded: Boolean = false)
