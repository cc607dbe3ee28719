package com.torveria.duapp.modules.pay.ccv2.model

import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod

/**
 *@Description: 支付宝先用后付
 */
open class CcAliPayAfterModel(
    payMethod: PayMethod,
    isSelected: Boolean = false
) : CcBasePayModel(payMethod, isSelected)
