package com.torveria.duapp.modules.pay.ccv2.model

import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod

/**
 *@Description: 支付宝支付
 */
open class CcAliPayModel(
    payMethod: PayMethod,
    isSelected: Boolean = false
) : CcBasePayModel(payMethod, isSelected)
