package com.torveria.duapp.modules.pay.ccv2.model

import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod

/**
 *@Description: 支付宝好友代付
 */
open class CcAliFriendPayModel(
    payMethod: PayMethod,
    isSelected: Boolean = false
) : CcBasePayModel(payMethod, isSelected)
