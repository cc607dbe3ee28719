/*
 * Bank card payment option; it only passes its method and selection state to SCBasePayModel.
 */
package com.torveria.duapp.modules.pay.small.model

import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod

class SCBankCardPayModel constructor(
    override var payMethod: PayMethod? = null,
    override var isSelected: Boolean = false
)
    : SCBasePayModel(payMethod, isSelected)
