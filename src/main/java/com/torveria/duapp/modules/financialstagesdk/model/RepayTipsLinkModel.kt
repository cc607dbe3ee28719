package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Reply of the repay guide query: the guide page for the repayment channel.
 */
data class RepayTipsLinkModel(
    val linkUrl: String? = null
)
