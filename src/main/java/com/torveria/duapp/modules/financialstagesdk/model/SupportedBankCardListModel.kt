package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 支持银行卡列表 model
 */
data class SupportedBankCardListModel(
    //支持银行卡列表
    val banks: List<SupportedBankCardInfo>? = null
)
