package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 支持的银行卡信息
 */
data class SupportedBankCardInfo(
    //银行名称
    val bankName: String? = null,
    //银行卡icon
    val icon: String? = null,
    //额度说明
    val quotaRemark: String? = null
)
