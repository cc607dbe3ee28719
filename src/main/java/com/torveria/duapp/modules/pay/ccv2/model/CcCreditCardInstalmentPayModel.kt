package com.torveria.duapp.modules.pay.ccv2.model

import com.torveria.duapp.modules.du_mall_common.model.pay.CreditCardModel
import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod

/**
 *@Description: 信用卡支付
 */
open class CcCreditCardInstalmentPayModel(
    val creditCardModel: CreditCardModel,
    payMethod: PayMethod,
    isSelected: Boolean = false,
) : CcBasePayModel(payMethod, isSelected)
