/*
 * Carries supported banks and agreements for quick binding; both lists may be null.
 */
package com.torveria.duapp.modules.pay.model

import com.torveria.duapp.modules.du_finance_common.model.AgreementInfo
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo

/**
 * agreementList defaults to null when not supplied.
 */
data class QuickBindSupportBankListModel(
    val supportBankList: List<BankCardInfo>?,//支持银行列表
    val agreementList: List<AgreementInfo>? = null//协议列表
)
