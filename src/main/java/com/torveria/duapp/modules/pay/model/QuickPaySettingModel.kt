/*
 * Quick-pay settings: limits, mode, cards and agreements.
 */
package com.torveria.duapp.modules.pay.model

import com.torveria.duapp.modules.du_mall_common.model.pay.AgreementModel
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo

/**
 * payMode is a plain Int rather than QuickPayMode; that enum defines codes 1 and 2.
 */
data class QuickPaySettingModel(
        val singleLimit: Long,//单笔限额
        val dayLimit: Long,//日累计限额
        val payMode: Int,//支付方式
        val bankCardList: List<BankCardInfo>?, val quickPayAgreementList: List<AgreementModel>?
)
