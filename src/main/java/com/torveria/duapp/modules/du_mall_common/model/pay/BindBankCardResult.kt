package com.torveria.duapp.modules.du_mall_common.model.pay

import com.torveria.duapp.common.event.SCEvent

//绑定银行卡的结果
data class BindBankCardResult(
    val payPwdEnabled: Boolean? = false,
    val bankCardToken: String? = null,
    val boundCard: BankCardInfo? = null,
    //是否是信用卡分期
    var isCreditInstallment: Boolean? = false,
    val businessCode: String? = null,  //业务场景
    val outTradeNo: String? = null,
    val identityToken: String? = null,
    //转账状态
    val transStatus: String? = null

) : SCEvent()
