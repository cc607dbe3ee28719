package com.torveria.duapp.modules.pay.ccv2.model

import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum

/**
 * 当前支付方式
 */
class CcCurrentPayMethodModel(
    val currentPayMethod: PayMethodEnum,

    /**
     * 是否轻收银模式
     */
    val isEasyCashier: Boolean = false
) : CcBaseModel()
