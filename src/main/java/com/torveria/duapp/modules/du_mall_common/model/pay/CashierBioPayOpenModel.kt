package com.torveria.duapp.modules.du_mall_common.model.pay

/**
 * 引导开通生物验证的信息
 */
data class CashierBioPayOpenModel(
    val toast: String? = null
)
