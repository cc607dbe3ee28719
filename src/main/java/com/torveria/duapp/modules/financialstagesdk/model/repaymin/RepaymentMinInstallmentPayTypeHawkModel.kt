package com.torveria.duapp.modules.financialstagesdk.model.repaymin

import com.torveria.duapp.modules.financialstagesdk.model.PreTrialResult

/**
 * 分期支付方式（Hawk）
 */
data class RepaymentMinInstallmentPayTypeHawkModel(
    override var isSelected: Boolean = false,
    val trialResult: PreTrialResult? = null
) : BaseRepaymentMinPayTypeModel(isSelected)
