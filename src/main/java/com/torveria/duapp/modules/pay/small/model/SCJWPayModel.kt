package com.torveria.duapp.modules.pay.small.model

import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod

/**
 * @param payMethod 对应的PayMethod
 */
class SCJWPayModel constructor(
    override var payMethod: PayMethod? = null,
    override var isSelected: Boolean = false
)
    : SCBasePayModel(payMethod, isSelected)
