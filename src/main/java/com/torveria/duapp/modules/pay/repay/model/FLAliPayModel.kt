/*
 * Repay payment option that adds nothing to the base method and selection flag; its data-class
 * equality compares both.
 */
package com.torveria.duapp.modules.pay.repay.model

import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod

data class FLAliPayModel(
    override var payMethod: PayMethod,
    override var isSelected: Boolean
) : FLBasePayModel(payMethod, isSelected)
