package com.torveria.duapp.modules.pay.ccv2.model

import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel

/**
 * 收银台2.0
 * 组合支付-信用支付列表model
 */
data class InstallmentTrialsModel(
    /**
     * 分期ID
     */
    val installmentType: Int = 0,

    /**
     * 分期名称
     */
    val installmentName: String? = null,

    /**
     * 赚的金额
     */
    val profit: String? = null,

    /**
     * 分期试算结果信息
     */
    val calList: List<EPAIRateModel>? = null
)
