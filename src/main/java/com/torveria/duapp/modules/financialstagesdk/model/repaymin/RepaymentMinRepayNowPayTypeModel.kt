/*
 * Data for a repay-now payment option, with an optional trial result.
 */
package com.torveria.duapp.modules.financialstagesdk.model.repaymin

import com.torveria.duapp.modules.financialstagesdk.model.PreTrialResult

/**
 * isSelected overrides the base property and is also passed to the base constructor.
 */
data class RepaymentMinRepayNowPayTypeModel(
    override var isSelected: Boolean = false,//是否被选中
    val isOnlyOneType: Boolean = false,//是否是只有一张支付渠道卡
    val trialResult: PreTrialResult? = null,
) : BaseRepaymentMinPayTypeModel(isSelected)
