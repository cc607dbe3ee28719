package com.torveria.duapp.modules.du_mall_account.model

/**
 * 银联卡信息
 */
data class MaCashBankAccountInfo(
    /**
     *银行名称
     */
    val bankName: String?,
    /**
     *银行卡号- eg:**** **** **** *524
     */
    val cardNo: String?
)
