/*
 * Carries one optional marketing text for the bind-Alipay-account feature.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class FinanceBindAlipayAccountFeatureModel(
    /**
     * 营销文本，卖点信息
     */
    val marketingInfo: String? = null
)
