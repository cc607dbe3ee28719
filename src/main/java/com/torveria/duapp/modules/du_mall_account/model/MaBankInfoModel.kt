package com.torveria.duapp.modules.du_mall_account.model

/**
 * 用户银行信息数据
 */
data class MaBankInfoModel(
    val bankName: String? = "",
    val bankCode: String? = "",
    val bankBranchName: String? = "",
    val bankAccount: String? = "",
    val bankAccountName: String? = ""
)
