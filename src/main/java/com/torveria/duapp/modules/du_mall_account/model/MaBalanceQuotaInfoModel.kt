package com.torveria.duapp.modules.du_mall_account.model

/**
 * 余额额度类型提示信息
 */
data class MaBalanceQuotaInfoModel(val key: String, val value: Long, val limitInfo: String)
