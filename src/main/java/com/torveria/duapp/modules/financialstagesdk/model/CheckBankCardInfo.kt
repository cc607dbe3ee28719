package com.torveria.duapp.modules.financialstagesdk.model

/**
 *  获取号卡信息
 */
data class CheckBankCardInfo(
    val bankCode: String? = null,
    val bankName: String? = null,
    val support: String? = null,
)
