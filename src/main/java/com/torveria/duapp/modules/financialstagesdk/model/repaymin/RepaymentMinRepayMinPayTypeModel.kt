package com.torveria.duapp.modules.financialstagesdk.model.repaymin

import com.torveria.duapp.modules.financialstagesdk.model.PreTrialResult

/**
 * 最低还款支付方式
 */
data class RepaymentMinRepayMinPayTypeModel(
    override var isSelected: Boolean = false,
    val trialResult: PreTrialResult? = null,
) : BaseRepaymentMinPayTypeModel(isSelected)
