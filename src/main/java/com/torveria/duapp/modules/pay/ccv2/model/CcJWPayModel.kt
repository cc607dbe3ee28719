package com.torveria.duapp.modules.pay.ccv2.model

import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod
import com.torveria.duapp.modules.pay.model.CashierJWCacheModel

/**
 * JW支付模型
 */
class CcJWPayModel(
    payMethod: PayMethod,
    isSelected: Boolean = false,
    var cacheModel: CashierJWCacheModel? = null
) : CcBasePayModel(payMethod, isSelected)
