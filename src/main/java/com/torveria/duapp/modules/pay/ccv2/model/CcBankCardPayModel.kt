package com.torveria.duapp.modules.pay.ccv2.model

import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod

/**
 *@Description: 银行卡支付
 */
open class CcBankCardPayModel(
    payMethod: PayMethod,
    isSelected: Boolean = false
) : CcBasePayModel(payMethod, isSelected)
